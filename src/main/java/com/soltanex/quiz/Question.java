/*
 * Holds one quiz question, its four option texts and the number of the right option, all fixed
 * when the object is built; the getters hand them back as stored.
 */
package com.soltanex.quiz;

/**
 * One quiz question with its four options; answer is the number (1 to 4) of the right option.
 */
public class Question {
    private final String question, option1, option2, option3, option4;
    private final int answer;

    public Question(String question, String option1, String option2, String option3, String option4, int answer) {
        this.question = question;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        // The answer is stored as given, with no check that it lies in 1 to 4.
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption4() {
        return option4;
    }

    public int getAnswer() {
        return answer;
    }
}
