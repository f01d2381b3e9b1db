package com.soltanex.quiz;

import java.util.ArrayList;
import java.util.List;

/**
 * One round in play: its questions, how far the player has come, and the right and wrong answers
 * counted so far.
 */
public class GamePlay {
    List<Question> questions = new ArrayList<Question>();
    int numRounds;
    /** The number of questions handed out, so questions.get(round - 1) is the one shown. */
    int round;
    int rightAnswers, wrongAnswers;

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    public void setNumRounds(int numRounds) {
        this.numRounds = numRounds;
    }

    public Question getNextQuestion() {
        // The first call returns index 0 and leaves round at 1; once round reaches the list's
        // size, get throws.
        return questions.get(round++);
    }

    /** Steps back to the question before the one shown; getNextQuestion then gives the one after it again. */
    public Question getPreviousQuestion() {
        round--;
        // From round 3 this returns index 1 and leaves round at 2.
        return questions.get(round - 1);
    }

    public void incrementRightAnswers() {
        rightAnswers++;
    }

    public void incrementWrongAnswers() {
        wrongAnswers++;
    }
}
