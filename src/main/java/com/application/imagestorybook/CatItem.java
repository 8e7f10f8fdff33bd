/*
 * Public mutable fields filled by the constructor; Home_Activity reads Image for each grid cell
 * and Folder for the tapped category.
 */
package com.application.imagestorybook;

/**
 * One category of Model: its id, the picture file that stands for it and the assets folder of its
 * images.
 */
public class CatItem {
	public int Id;
	public String Image;
	public String Name;
	public String Folder;

	public CatItem(int id, String image, String name, String folder) {
		Id = id;
		Image = image;
		Name = name;
		Folder = folder;
	}
}
