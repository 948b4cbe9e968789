/*
 * Shows a list of questions and answers, putting each Question's two texts into one row and
 * setting a font from the assets folder on both text views. The inner ViewHolder reads the
 * adapter's context to reach the assets, so a holder can be created only through an adapter whose
 * constructor has stored that context.
 */
package com.talsano.launcher.ios12.adapter_ios12;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talsano.launcher.ios12.R;
import com.talsano.launcher.ios12.model_ios12.Question;

import java.util.ArrayList;

public class QuestionAdapterIOS12 extends RecyclerView.Adapter<QuestionAdapterIOS12.ViewHolder> {

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvQuestion, tvAnswer;

        ViewHolder(View itemView) {
            super(itemView);
            tvQuestion = itemView.findViewById(R.id.tv_quest_item_faqs);
            tvAnswer = itemView.findViewById(R.id.tv_ans_item_faqs);
            // The font is loaded from assets each time a holder is created, not on each bind.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/ios.otf");
            tvQuestion.setTypeface(typeface);
            tvAnswer.setTypeface(typeface);
        }

        /**
         * The font is already set when the holder is created, so reusing a holder for another row
         * only swaps the two texts.
         */
        void bind(Question question) {
            tvQuestion.setText(question.getQuestion());
            tvAnswer.setText(question.getAnswer());
        }
    }

    private Context context;
    private ArrayList<Question> questions;

    public QuestionAdapterIOS12(Context context, ArrayList<Question> questions) {
        this.context = context;
        this.questions = questions;
    }

    @NonNull
    @Override
    public QuestionAdapterIOS12.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_rcv_faqs_ios12, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionAdapterIOS12.ViewHolder holder, int position) {
        // Positions map one to one onto the question list, which is held by reference. The row
        // count follows the list's current size.
        holder.bind(questions.get(position));
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }
}
