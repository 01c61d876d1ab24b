/*
 * Holds four integer points of a mock test behind getters and setters. Nothing here computes or
 * checks them, so the total is not derived from the other three, and each stays zero until it is
 * set.
 */
package app.quiz;

/**
 * The points of a mock test: vocabulary and kanji, reading, listening and the total.
 */
public final class ScoreResult {
    private int GOI_KANJI_POINT;
    private int DOKKAI_POINT;
    private int CHOUKAI_POINT;
    private int TOTAL_POINT;

    public int getGOI_KANJI_POINT() {
        return GOI_KANJI_POINT;
    }

    public void setGOI_KANJI_POINT(int value) {
        GOI_KANJI_POINT = value;
    }

    public int getDOKKAI_POINT() {
        return DOKKAI_POINT;
    }

    public void setDOKKAI_POINT(int value) {
        DOKKAI_POINT = value;
    }

    public int getCHOUKAI_POINT() {
        return CHOUKAI_POINT;
    }

    public void setCHOUKAI_POINT(int value) {
        CHOUKAI_POINT = value;
    }

    public int getTOTAL_POINT() {
        return TOTAL_POINT;
    }

    public void setTOTAL_POINT(int value) {
        TOTAL_POINT = value;
    }
}
