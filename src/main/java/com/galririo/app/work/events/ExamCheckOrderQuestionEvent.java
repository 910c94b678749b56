package com.galririo.app.work.events;

/**
 * Asks the exam page to show the question at position (the question's order).
 */
public class ExamCheckOrderQuestionEvent {
    public final int position;

    public ExamCheckOrderQuestionEvent(int position) {
        this.position = position;
    }
}
