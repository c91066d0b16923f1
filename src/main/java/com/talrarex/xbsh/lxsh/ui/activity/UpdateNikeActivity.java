/*
 * Lets the user edit a nickname and returns it to the caller. The field is prefilled from the
 * "updatname" intent extra, and on submit the text goes back as the "nick" extra with RESULT_OK,
 * but only if its length is within range; otherwise a toast is shown and the screen stays open.
 * initData uses nickEdit, so it depends on initView having bound the views first.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrarex.xbsh.lxsh.R;

import app.aop.SingleClick;
import app.base.BaseActivity;

/**
 * 修改昵称
 */
public class UpdateNikeActivity extends BaseActivity {

    /** 输入的昵称 */
    private CharSequence mInputText;
    public EditText nickEdit;
    public TextView submitView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_nike;
    }

    @Override
    public void initData() {
        nickEdit.addTextChangedListener(mInputWatcher);
        nickEdit.setText(getIntent().getStringExtra("updatname"));
        // Puts the cursor after the prefilled nickname so typing appends to it.
        nickEdit.setSelection(getIntent().getStringExtra("updatname").length());;
    }

    @Override
    public void initView() {
        submitView = findViewById(R.id.tv_update_nike);
        nickEdit = findViewById(R.id.nick_ed);
        setOnClickListener(submitView);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == submitView) {
            // Accepts 2 to 15 characters: "ab" (2) passes, while a 1-character or 16-character
            // name falls to the toast.
            if (nickEdit.getText().length() >= 2 && nickEdit.getText().length() < 16) {
                Intent intent = new Intent();
                intent.putExtra("nick", nickEdit.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            } else {
                toast("昵称请填写符合标准的长度");
            }
        }
    }

    /**
     * 昵称输入监听
     */
    public TextWatcher mInputWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Keeps a reference to the latest text on every edit, including the setText call in
            // initData.
            mInputText = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            mInputText.length();
        }
    };
}
