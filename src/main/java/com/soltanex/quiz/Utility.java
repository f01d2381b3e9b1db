/*
 * Small string helpers for quiz text: upper-casing the first character, and formatting questions
 * with their answers as numbered plain text.
 */
package com.soltanex.quiz;

import java.util.List;

public class Utility {

    /**
     * Only the first character changes, so "hello world" becomes "Hello world"; null and empty
     * input come back unchanged.
     */
    public static String capitalise(String sentence) {
        if (sentence == null || sentence.length() == 0) {
            return sentence;
        } else {
            return sentence.substring(0, 1).toUpperCase() + sentence.substring(1);
        }
    }

    /**
     * Numbering starts at 1 in list order, each question giving "Q1) text? \nAnswer: ans" followed
     * by a blank line.
     */
    public static String getAnswers(List<Question> questions) {
        StringBuffer sb = new StringBuffer();

        int qno = 1;
        for (Question question : questions) {
            sb.append("Q").append(qno).append(") ").append(question.getQuestion()).append("? \n")
                    .append("Answer: ").append(question.getAnswer()).append("\n\n");
            qno++;
        }

        return sb.toString();
    }
}
