/*
 * Holds three int values for a reward card. It also maps a level to a coin amount and a price
 * through fixed tables that don't read those values.
 */
package com.project.first.giftcardsforxboxrita_56502.model;

public class RewardCard
{

    private int id;

    private int priceId;

    private int coinsId;

    public RewardCard(int id, int priceId, int coinsId)
    {
        this.id = id;
        this.priceId = priceId;
        this.coinsId = coinsId;
    }

    public int getId() {
        return id;
    }

    public int getPriceId() {
        return priceId;
    }

    public int getCoinsId() {
        return coinsId;
    }

    @Override
    public String toString() {
        return "RewardCard{" +
                "id=" + id +
                ", priceId=" + priceId +
                ", coinsId=" + coinsId +
                '}';
    }

    /**
     * Levels 1 to 5 give 10, 25, 50, 100 and 200 coins. Any other level, including 0, negatives
     * and 6 or more, gives 500, so level 3 gives 50 and level 7 gives 500.
     */
    public int getCoinsForLevel(int level){
        int coins;
        if(level == 1)
            coins = 10;
        else if(level == 2)
            coins = 25;
        else if(level == 3)
            coins = 50;
        else if(level == 4)
            coins = 100;
        else if(level == 5)
            coins = 200;
        else
            coins = 500;
        return coins;
    }

    /**
     * Levels 1 to 5 cost 20000, 35000, 60000, 100000 and 150000. Any other level costs 300000, so
     * level 0 and level 6 both return 300000.
     */
    public int getPriceForLevel(int level){
        int price;
        if(level == 1)
            price = 20000;
        else if(level == 2)
            price = 35000;
        else if(level == 3)
            price = 60000;
        else if(level == 4)
            price = 100000;
        else if(level == 5)
            price = 150000;
        else
            price = 300000;
        return price;
    }

}
