package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LabelsView: a wrapping row with one TextView per label. A tap selects labels as
 * the SelectType says (selected labels are drawn filled), then reports the click; every change
 * of a label's selection goes to the OnLabelSelectChangeListener. s() gives the selected
 * positions (getSelectLabels).
 */
public class LabelsView extends FlexboxLayout implements View.OnClickListener {

    public enum SelectType { NONE, SINGLE, SINGLE_IRREVOCABLY, MULTI }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    private SelectType selectType = SelectType.NONE;
    private List<String> labels = new ArrayList<>();
    private OnLabelClickListener clickListener;
    private OnLabelSelectChangeListener selectChangeListener;

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlexWrap(FlexWrap.WRAP);
    }

    public void setSelectType(SelectType selectType) {
        this.selectType = selectType;
        clearSelects();
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < labels.size(); i++) {
            TextView label = new TextView(getContext());
            label.setText(labels.get(i));
            label.setTag(i);
            label.setPadding((int) (12 * density), (int) (5 * density), (int) (12 * density), (int) (5 * density));
            // Colours, padding and corners are fixed here, whereas LabelsView takes them from
            // layout attributes such as labelTextColor and labelBackground.
            label.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{Color.WHITE, Color.DKGRAY}));
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_selected}, roundRect(0xFFFF5252, density));
            background.addState(new int[]{}, roundRect(0xFFEEEEEE, density));
            label.setBackground(background);
            label.setOnClickListener(this);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, (int) (8 * density), (int) (8 * density));
            addView(label, params);
        }
    }

    private static GradientDrawable roundRect(int color, float density) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(14 * density);
        return drawable;
    }

    /** Selects exactly the given positions (only the first under a single-select type). */
    public void setSelects(int... positions) {
        clearSelects();
        for (int position : positions) {
            if (position >= 0 && position < getChildCount()) {
                select((TextView) getChildAt(position), true);
                if (selectType != SelectType.MULTI) {
                    break;
                }
            }
        }
    }

    public void setSelects(List<Integer> positions) {
        int[] array = new int[positions.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = positions.get(i);
        }
        setSelects(array);
    }

    public List<Integer> s() {
        List<Integer> selected = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                selected.add(i);
            }
        }
        return selected;
    }

    private void clearSelects() {
        for (int i = 0; i < getChildCount(); i++) {
            select((TextView) getChildAt(i), false);
        }
    }

    private void select(TextView label, boolean selected) {
        if (label.isSelected() == selected) {
            return;
        }
        label.setSelected(selected);
        if (selectChangeListener != null) {
            int position = (Integer) label.getTag();
            selectChangeListener.onLabelSelectChange(label, labels.get(position), selected, position);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        this.selectChangeListener = listener;
    }

    @Override
    public void onClick(View view) {
        TextView label = (TextView) view;
        int position = (Integer) label.getTag();
        boolean selected = label.isSelected();
        if (selectType == SelectType.MULTI) {
            select(label, !selected);
        } else if (selectType != SelectType.NONE && !(selected && selectType == SelectType.SINGLE_IRREVOCABLY)) {
            clearSelects();
            select(label, !selected);
        }
        if (clickListener != null) {
            clickListener.onLabelClick(label, labels.get(position), position);
        }
    }
}
