/*
 * Reads the trimmed text and, on Done, draws it once into a tightly sized ARGB bitmap kept in the
 * static textBitmap, then finishes with RESULT_OK. Empty input only shows a toast and keeps the
 * screen open.
 */
package com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Main_item;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import unnamed.BaseActivity;
import unnamed.PermissionCompat;

/**
 * Takes a text from the user; Done renders it into textBitmap and returns RESULT_OK, back returns nothing.
 */
public class DIWA_TextActivity extends BaseActivity implements View.OnClickListener {
    public static Bitmap textBitmap;
    public EditText textInput;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.layout.activity_text);
        this.textInput = (EditText) findViewById(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.et_text);
        findViewById(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.btn_done).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Trimming makes input of only spaces count as empty, so it never produces a bitmap.
        String text = this.textInput.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(this, "Enter Text First", Toast.LENGTH_SHORT).show();
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(64);
        paint.setColor(PermissionCompat.getColor(this, com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.color.colorAccent));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // The bitmap is as wide as the measured text and as tall as ascent to descent; with an
        // ascent of -59 and a descent of 15 it is 74 pixels high.
        textBitmap = Bitmap.createBitmap((int) Math.ceil(paint.measureText(text)), (int) Math.ceil(metrics.descent - metrics.ascent), Bitmap.Config.ARGB_8888);
        // Drawing at baseline -ascent puts the tallest glyph's top at row 0; with ascent -59 the
        // baseline sits at y = 59 and descenders fill the rest.
        new Canvas(textBitmap).drawText(text, 0, -metrics.ascent, paint);
        setResult(RESULT_OK);
        finish();
    }
}
