/*
 * Holds a lottery result as four strings (lottery prize, current prize, extract rate and prize
 * type) plus a boolean prize flag, all with plain accessors.
 */
package com.alpha.gather.business.entity.index;

public class LuckInfoEntity {
    private String lotteryPrize;
    private String currentPrize;
    private String extractRate;
    private String prizeType;
    /**
     * Defaults to false and is kept apart from the prize strings, so a filled lotteryPrize does
     * not set it.
     */
    private boolean prize;

    public String getLotteryPrize() {
        return lotteryPrize;
    }

    public void setLotteryPrize(String lotteryPrize) {
        this.lotteryPrize = lotteryPrize;
    }

    public String getCurrentPrize() {
        return currentPrize;
    }

    public void setCurrentPrize(String currentPrize) {
        this.currentPrize = currentPrize;
    }

    public String getExtractRate() {
        return extractRate;
    }

    public void setExtractRate(String extractRate) {
        this.extractRate = extractRate;
    }

    public String getPrizeType() {
        return prizeType;
    }

    public void setPrizeType(String prizeType) {
        this.prizeType = prizeType;
    }

    public boolean isPrize() {
        return prize;
    }

    public void setPrize(boolean prize) {
        this.prize = prize;
    }
}
