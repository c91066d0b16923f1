package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import android.util.Log;

/**
 * 带圆角背景的文字 Span，可自定义背景颜色、描边颜色和圆角弧度
 */
public class RoundedBackgroundSpan extends ReplacementSpan {
    /**
     * With the default STYLE_FILL, only fillColor paints the background; strokeColor colours the
     * text.
     */
    private int fillColor = 0; // fill color for rounded corner rect
    private int strokeColor; // stroke color for rounded corner rect, also used for text
    private int style=STYLE_FILL; // drawing style of the background
    private int textWidth; // return value of getSize()
    private Paint paint;
    private int radius;  // 圆弧
    public Context context;

    public static final int STYLE_FILL = 0;  // 填充背景
    public static final int STYLE_STROKE = 1; // 描边背景

    /**
     * @param sourceContext 一般传入一个textview的上下文
     * @param fillColor 背景填充颜色
     * @param radius 圆弧大小
     * @param strokeColor 描边及文字颜色
     */

    public RoundedBackgroundSpan(Context sourceContext, int fillColor, int radius, int strokeColor) {
        super();
        this.fillColor = fillColor;
        context = sourceContext;
        this.strokeColor = strokeColor;
        this.radius = radius;
        paint = new Paint();
    }

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int)(dp * density  + 0.5f);
    }

    /**
     * The framework paint passed in is changed by getSize, since its text size is lowered by 4
     * there, and the change carries over to later text drawn with it.
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x
            , int top, int y, int bottom, Paint paint) {

        this.paint.setAntiAlias(true);

        if (this.style == STYLE_STROKE) { // 描边样式
            this.paint.setColor(this.strokeColor);
            this.paint.setStyle(Paint.Style.STROKE);
        } else {  // 默认填充样式
            this.paint.setColor(this.fillColor);
            this.paint.setStyle(Paint.Style.FILL);
        }
        // 背景上下边界取基线 y 加上字体的 ascent/descent
        RectF rectF = new RectF(x, y + paint.ascent(), x + textWidth, y + paint.descent());

        canvas.drawRoundRect(rectF, radius, radius, this.paint);
        int sp = (int) paint.getTextSize();

        // The converted value is used only by the log line below.
        sp = dpToPx(context, sp);

        Log.e("esfesagewa",(int) paint.getTextSize()+"_"+sp);
        // 使用 getSize 中已缩小的字号绘制文本

        paint.setColor(this.strokeColor);
        float textSize = paint.measureText(text.subSequence(start, end).toString());

        // Centres the smaller text in the padded width; for example, width 60 and text 40 gives an
        // offset of 10.
        float offsetTextLeft = x + (int) (textWidth - textSize) / 2;  // 偏移，居中

        canvas.drawText(text, start, end, offsetTextLeft, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fontMetricsInt) {
        float size = paint.getTextSize() - 4;
        paint.setTextSize(size); // 缩小字号以适应背景
        // Adds 20 px of padding in total, so text 40 px wide gives a background 60 px wide.
        textWidth = (int) paint.measureText(text, start, end)+20; // 宽度左右各加 10px
        return textWidth;
    }
}
