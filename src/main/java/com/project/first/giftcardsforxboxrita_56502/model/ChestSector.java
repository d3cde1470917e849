/*
 * Defines the nine coin sectors of a chest in two parallel lists, one with active images and one
 * with closed images. Position i in either list holds index i and the same coin value. A caller
 * can therefore switch a sector's image by position without changing its reward.
 */
package com.project.first.giftcardsforxboxrita_56502.model;

import com.baratchest.wineringwiner.R;

import java.util.ArrayList;
import java.util.List;

public class ChestSector
{

    private int index;

    private int imageRes;

    private int coins;

    /**
     * Private, so sectors exist only as built by the two list factories below.
     */
    private ChestSector(int index, int imageRes, int coins) {
        this.index = index;
        this.imageRes = imageRes;
        this.coins = coins;
    }

    public int getImageRes() {
        return imageRes;
    }

    public int getCoins() {
        return coins;
    }

    /**
     * Returns a new mutable list on each call, in index order 0 to 8. The coins rise 10, 15, 20,
     * 25, 30, 35, 40, 50, 100, so position 7 is worth 50.
     */
    public static List<ChestSector> activeSectors(){
        List<ChestSector> list = new ArrayList<>();
        list.add(new ChestSector(0, R.drawable.chest_active_sector_1, 10));
        list.add(new ChestSector(1, R.drawable.chest_active_sector_2, 15));
        list.add(new ChestSector(2, R.drawable.chest_active_sector_3, 20));
        list.add(new ChestSector(3, R.drawable.chest_active_sector_4, 25));
        list.add(new ChestSector(4, R.drawable.chest_active_sector_5, 30));
        list.add(new ChestSector(5, R.drawable.chest_active_sector_6, 35));
        list.add(new ChestSector(6, R.drawable.chest_active_sector_7, 40));
        list.add(new ChestSector(7, R.drawable.chest_active_sector_8, 50));
        list.add(new ChestSector(8, R.drawable.chest_active_sector_9, 100));
        return list;
    }

    /**
     * Same indexes and coins as activeSectors, paired with the closed drawables instead.
     */
    public static List<ChestSector> closedSectors(){
        List<ChestSector> list = new ArrayList<>();
        list.add(new ChestSector(0, R.drawable.chest_closed_sector_1, 10));
        list.add(new ChestSector(1, R.drawable.chest_closed_sector_2, 15));
        list.add(new ChestSector(2, R.drawable.chest_closed_sector_3, 20));
        list.add(new ChestSector(3, R.drawable.chest_closed_sector_4, 25));
        list.add(new ChestSector(4, R.drawable.chest_closed_sector_5, 30));
        list.add(new ChestSector(5, R.drawable.chest_closed_sector_6, 35));
        list.add(new ChestSector(6, R.drawable.chest_closed_sector_7, 40));
        list.add(new ChestSector(7, R.drawable.chest_closed_sector_8, 50));
        list.add(new ChestSector(8, R.drawable.chest_closed_sector_9, 100));
        return list;
    }
}
