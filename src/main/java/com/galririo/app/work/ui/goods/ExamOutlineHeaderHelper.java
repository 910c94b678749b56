/*
 * Looks up the outline header's views by id once and keeps them in package-private fields for
 * classes in the same package to read and fill. The fields cover a continue-exercise area with its
 * buttons, three entry rows with their counts, and the statistics texts for questions done,
 * correct rate, time with its unit, and progress. The helper holds no state besides these
 * references and adds no behaviour of its own.
 */
package com.galririo.app.work.ui.goods;

import android.view.View;
import android.widget.TextView;

import com.galririo.app.R;

/**
 * Holds the views of the outline header (layout_exam_outline_header). ExamOutlineActivity fills
 * the texts and sets the click listeners itself.
 */
public class ExamOutlineHeaderHelper {
    View slContinueExciseContainer;
    TextView tvHeaderMarkTitle;
    TextView tvContinueDoExercise;
    TextView tvStartExcise;
    View llErrorQuestion;
    View llCollectQuestion;
    View llNoteQuestion;
    TextView tvTitle;
    TextView tvDoQuestionCount;
    TextView tvCorrectRate;
    TextView tvExciseTime;
    TextView tvTimeUnit;
    TextView tvExciseProgress;
    TextView tvErrorQuestionCount;
    TextView tvCollectQuestionCount;
    TextView tvNoteQuestionCount;

    /**
     * header must already be inflated from the matching layout; findViewById returns null for any
     * id it lacks, and that null is stored without a check.
     */
    public ExamOutlineHeaderHelper(View header) {
        slContinueExciseContainer = header.findViewById(R.id.slContinueExciseContainer);
        tvHeaderMarkTitle = header.findViewById(R.id.tvHeaderMarkTitle);
        tvContinueDoExercise = header.findViewById(R.id.tvContinueDoExercise);
        tvStartExcise = header.findViewById(R.id.tvStartExcise);
        llErrorQuestion = header.findViewById(R.id.llErrorQuestion);
        llCollectQuestion = header.findViewById(R.id.llCollectQuestion);
        llNoteQuestion = header.findViewById(R.id.llNoteQuestion);
        tvTitle = header.findViewById(R.id.tvTitle);
        tvDoQuestionCount = header.findViewById(R.id.tvDoQuestionCount);
        tvCorrectRate = header.findViewById(R.id.tvCorrectRate);
        tvExciseTime = header.findViewById(R.id.tvExciseTime);
        tvTimeUnit = header.findViewById(R.id.tvTimeUnit);
        tvExciseProgress = header.findViewById(R.id.tvExciseProgress);
        tvErrorQuestionCount = header.findViewById(R.id.tvErrorQuestionCount);
        tvCollectQuestionCount = header.findViewById(R.id.tvCollectQuestionCount);
        tvNoteQuestionCount = header.findViewById(R.id.tvNoteQuestionCount);
    }
}
