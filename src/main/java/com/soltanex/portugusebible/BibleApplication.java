package com.soltanex.portugusebible;

import com.soltanex.App;
import com.soltanex.quiz.GamePlay;

/**
 * The application: it also holds the quiz round in play, which the quiz screens hand on to each
 * other.
 */
public class BibleApplication extends App {
    /**
     * This is null until a quiz screen sets a round, and it lasts only as long as the process.
     */
    private GamePlay currentGame;

    public GamePlay getCurrentGame() {
        return currentGame;
    }

    public void setCurrentGame(GamePlay currentGame) {
        this.currentGame = currentGame;
    }
}
