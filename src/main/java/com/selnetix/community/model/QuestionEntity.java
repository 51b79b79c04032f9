/*
 * Holds a question, its answer choices and the id of the bonus it belongs to, with plain accessors
 * and no checks.
 */
package com.selnetix.community.model;

import java.util.List;

/**
 * Question a red packet asks before it can be grabbed; rightAnswer is the index into answers.
 */
public class QuestionEntity {

    private int bonusGiveId;
    private String question;
    private List<String> answers;
    /**
     * Nothing checks it against answers: with three answers the valid values are 0 to 2, and 3
     * would make answers.get(rightAnswer) throw IndexOutOfBoundsException; it reads 0 when unset.
     */
    private int rightAnswer;

    public int getBonusGiveId() {
        return bonusGiveId;
    }

    public void setBonusGiveId(int bonusGiveId) {
        this.bonusGiveId = bonusGiveId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List<String> getAnswers() {
        return answers;
    }

    public void setAnswers(List<String> answers) {
        this.answers = answers;
    }

    public int getRightAnswer() {
        return rightAnswer;
    }

    public void setRightAnswer(int rightAnswer) {
        this.rightAnswer = rightAnswer;
    }
}
