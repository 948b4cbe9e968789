/*
 * Lists the FAQ entries. onCreate first builds Question objects by pairing Constant.questions and
 * Constant.answers by index. It then wires the views and hands the list to QuestionAdapterIOS12 in
 * a vertical RecyclerView. createModels must run before initComponents, because the adapter is
 * built from the questions list.
 */
package com.talsano.launcher.ios12.activity_ios12;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsano.launcher.ios12.Constant;
import com.talsano.launcher.ios12.R;
import com.talsano.launcher.ios12.adapter_ios12.QuestionAdapterIOS12;
import com.talsano.launcher.ios12.model_ios12.Question;

import java.util.ArrayList;

public class FAQsActivityIOS12 extends AppCompatActivity {
    private ArrayList<Question> questions;
    private TextView tvHeader;
    private ImageView btnBack;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faqs_ios12);

        createModels();
        initComponents();
    }

    private void createModels() {
        questions = new ArrayList<>();

        // Loops over the question count and reads the answer at the same index, so an answers
        // array shorter than questions throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < Constant.questions.length; i++) {
            questions.add(new Question(Constant.questions[i],Constant.answers[i]));
        }
    }

    private void initComponents() {
        tvHeader = findViewById(R.id.tv_header_faqs);
        btnBack = findViewById(R.id.btn_back_faqs);
        recyclerView = findViewById(R.id.rcv_faqs);

        // Loads a font from the app's assets; only the header text gets it.
        Typeface typeface = Typeface.createFromAsset(this.getAssets(),
                "fonts/ios.otf");
        tvHeader.setTypeface(typeface);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The on-screen back arrow behaves the same as the system back button.
                onBackPressed();
            }
        });

        LinearLayoutManager  layoutManager=new LinearLayoutManager(this);
        QuestionAdapterIOS12 questionAdapter =new QuestionAdapterIOS12(this,questions);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(questionAdapter);
    }
}
