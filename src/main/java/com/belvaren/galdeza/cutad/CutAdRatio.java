/*
 * Mutable int pair where getRatio is second over first and merge rescales one side to fit another
 * pair.
 */
package com.belvaren.galdeza.cutad;

public class CutAdRatio {
    private int first;
    private int second;

    CutAdRatio(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public int getMax() {
        return first > second ? first : second;
    }

    /**
     * 获得宽高比 second/first
     *
     * @return 宽高比
     */
    public double getRatio() {
        // The divisor is first + 1, so a zero first still gives a number: for example, (100, 50)
        // gives 50 / 101 ≈ 0.495.
        return (double) second / (first + 1);
    }

    /**
     * 修改ratio
     */
    void merge(CutAdRatio ratio) {
        // Example: (100, 50) merged with (200, 200) gives 0.495 < 0.995, so second becomes
        // (int)(50·200/101) = 99 and first becomes 200.
        if (getRatio() < ratio.getRatio()) {
            setSecond((int) ((float) getSecond() * ratio.getFirst() / (getFirst() + 1)));
            setFirst(ratio.getFirst());
        } else {
            setFirst((int) ((float) getFirst() * ratio.getSecond() / (getSecond() + 1)));
            setSecond(ratio.getSecond());
        }
    }
}
