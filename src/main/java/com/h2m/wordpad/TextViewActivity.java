/*
 * Shows a file name and its text, both read from the launching intent's extras, in a read-only
 * scrolling view. The starting text size comes from shared preferences. Buttons fling the scroll
 * view or step the text size. onCreate does all the wiring. The size buttons read the current size
 * back from the TextView itself, so no separate size field is kept.
 */
package com.h2m.wordpad;

import a.b.k.l;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ui.RepeatTouchListener;

public class TextViewActivity extends l {


    public TextView textView;
    public ScrollView scrollView;

    public TextView fileNameView;


    /**
     * Static, so every onCreate reassigns it and all instances share the last one.
     */
    public static SharedPreferences prefs;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_view);




        prefs=getSharedPreferences("myPref",Context.MODE_PRIVATE);






        fileNameView=findViewById(R.id.fileName_text);


        textView= findViewById(R.id.the_text);
        scrollView=findViewById(R.id.scrollView2);








        // The launching intent must carry extras with the keys "FILE" and "TEXT", as
        // CloudEditorActivity.openTextViewer puts them.
        Bundle b =getIntent().getExtras();

        String file=b.getString("FILE");
        String content=b.getString("TEXT");

        fileNameView.setText(file);
        textView.setText(content);

        // The size is stored as a string under the key "2", with "33" when absent; the int
        // overload of setTextSize treats the number as sp.
        String defaultSize=prefs.getString("2","33");
        int size=Integer.parseInt(defaultSize);
        textView.setTextSize(size);





        View dS,uS,l,r,plus,minus;

        dS=findViewById(R.id.button);
        // Every scroll button passes its fling handler to RepeatTouchListener with the same
        // arguments 400 and 250.
        dS.setOnTouchListener(new RepeatTouchListener(400,250,new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The velocity sign picks the direction: the first button uses 800 and the later
                // ones -800.
                scrollView.fling(800);
            }
        }));
        uS=findViewById(R.id.button8);
        uS.setOnTouchListener(new RepeatTouchListener(400,250,new View.OnClickListener(){
            @Override
            public void onClick(View v){
                scrollView.fling(-800);
            }
        }));

        l=findViewById(R.id.button9);
        l.setOnTouchListener(new RepeatTouchListener(400,250,new View.OnClickListener(){
            @Override
            public void onClick(View v){
                scrollView.fling(-800);
            }
        }));
        r=findViewById(R.id.button10);
        r.setOnTouchListener(new RepeatTouchListener(400,250,new View.OnClickListener(){
            @Override
            public void onClick(View v){
                scrollView.fling(-800);
            }
        }));





        plus=findViewById(R.id.size_plus);
        plus.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // getTextSize returns pixels and the new size is set in pixels, so each press adds
                // one pixel: at density 2.0, 33 sp is 66 px and becomes 67 px. The new size is not
                // written back to prefs.
                int cSize=(int) textView.getTextSize();
                int newSize=cSize+1;







          textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize);


            }
        });
        minus=findViewById(R.id.size_minus);
        minus.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Same one-pixel step, downward.
                int cSize=(int)textView.getTextSize();
                int newSize=cSize-1;





                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize);


            }
        });













    }

}
