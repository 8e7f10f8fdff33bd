/*
 * Holds a fixed static list of seventeen CatItem entries with ids 1 to 17 and lets callers look
 * one up by id. LoadModel has to run before GetbyId, since Items stays null until then.
 */
package com.application.imagestorybook;

import java.util.ArrayList;

public class Model {
	public static ArrayList<CatItem> Items;

	/**
	 * Each call replaces Items with a fresh list, so entries never pile up on repeated loads.
	 */
	public static void LoadModel() {
		Items = new ArrayList<CatItem>();

		Items.add(new CatItem(1, "Palkia.png", "Palkia", "CAT1"));
		Items.add(new CatItem(2, "Dialga.png", "Dialga", "CAT2"));
		Items.add(new CatItem(3, "Arceus.png", "Arceus", "CAT3"));
		Items.add(new CatItem(4, "Darkrai.png", "Darkrai", "CAT4"));
		Items.add(new CatItem(5, "Raikou.png", "Raikou", "CAT5"));
		Items.add(new CatItem(6, "Virizion.png", "Virizion", "CAT6"));
		Items.add(new CatItem(7, "Entei.png", "Entei", "CAT7"));
		Items.add(new CatItem(8, "Keldeo.png", "Keldeo", "CAT8"));
		Items.add(new CatItem(9, "Kyogre.png", "Kyogre", "CAT9"));
		Items.add(new CatItem(10, "Latios.png", "Latios", "CAT10"));
		Items.add(new CatItem(11, "Lugia.png", "Lugia", "CAT11"));
		Items.add(new CatItem(12, "Zekrom.png", "Zekrom", "CAT12"));
		Items.add(new CatItem(13, "Rayquaza.png", "Rayquaza", "CAT13"));
		Items.add(new CatItem(14, "Registeel.png", "Registeel", "CAT14"));
		Items.add(new CatItem(15, "Zapdos.png", "Zapdos", "CAT15"));
		Items.add(new CatItem(16, "Articuno.png", "Articuno", "CAT16"));
		Items.add(new CatItem(17, "Moltres.png", "Moltres", "CAT17"));
	}

	/**
	 * Scans linearly and returns the first entry whose Id matches, so GetbyId(5) gives the fifth
	 * entry and GetbyId(18) gives null.
	 */
	public static CatItem GetbyId(int id) {
		for (CatItem i : Items) {
			if (i.Id == id)
				return i;
		}
		return null;

	}
}
