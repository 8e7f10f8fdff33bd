/*
 * Holds one grid entry's image file name, which ListView_Adapter resolves against its folder.
 */
package com.application.imagestorybook;

/**
 * One grid item: the file name of its image.
 */
public class List_Item {
	private String img;

	public String getimg() {
		return img;
	}

	public void setimg(String img) {
		this.img = img;
	}
}
