/*
 * Builds one calendar cell by inflating calendar_fragment_item into itself and keeping references
 * to its parts, which setSelected then restyles. The blue and grey accents come from ColorManager,
 * while the divider and the day/night theme colors come from resources. A grey 1 dp outline is
 * drawn by outlineDrawable as the background of outlineView, which setSelected shows or hides.
 * onDraw only defers to RelativeLayout. EarningsCalendarHorizontalAdapter calls setSelected on
 * every bind.
 */
package org.pelnenex.android.activity.ui.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.managers.ColorManager;
import org.pelnenex.android.activity.util.GeneralUtils;

public class CalendarFragmentItemView extends RelativeLayout {

    RelativeLayout root;
    RelativeLayout topContainer;
    RelativeLayout header;
    TextView descriptionText;
    RelativeLayout numberLayout;
    RelativeLayout descriptionLayout;
    TextView dateText;
    TextView numberText;
    View outlineView;
    GradientDrawable outlineDrawable;
    GradientDrawable selectedOutlineDrawable;
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Point startPoint = new Point();
    Point endPoint = new Point();
    Point controlPoint = new Point();
    boolean initialized = false;
    boolean selectedState;
    int selectedColor;
    int greyColor;
    int dividerColor;
    int debugIdx;
    ImageView downArrow;

    public CalendarFragmentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Passing this as the parent attaches the layout's contents to this view, and inflate then
        // returns this view, which is why the cast to RelativeLayout holds.
        root = (RelativeLayout) inflate(context, R.layout.calendar_fragment_item, this);

        topContainer = root.findViewById(R.id.topContainer);
        header = root.findViewById(R.id.header);
        descriptionText = root.findViewById(R.id.description);
        numberLayout = root.findViewById(R.id.numberLayout);
        descriptionLayout = root.findViewById(R.id.descriptionLayout);
        dateText = root.findViewById(R.id.date);
        numberText = root.findViewById(R.id.number);
        outlineView = root.findViewById(R.id.outlineView);
        downArrow = root.findViewById(R.id.downArrow);

        selectedColor = ColorManager.STColors.ST_BLUE.getColor();
        greyColor = ColorManager.STColors.ST_GREY.getColor();
        // The divider color is read once here, whereas setSelected resolves the day/night colors
        // on each call.
        dividerColor = context.getResources().getColor(R.color.divider_2);

        outlineDrawable = new GradientDrawable();
        outlineDrawable.setShape(GradientDrawable.RECTANGLE);
        outlineDrawable.setStroke(GeneralUtils.dpToPx(1f), greyColor);
        outlineView.setBackground(outlineDrawable);

        selectedOutlineDrawable = new GradientDrawable();
        selectedOutlineDrawable.setShape(GradientDrawable.RECTANGLE);
        selectedOutlineDrawable.setStroke(3, selectedColor);

        paint.setStrokeWidth(2f);
        paint.setColor(selectedColor);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true); //smoother look in the bends

        // ViewGroups skip onDraw by default; clearing this flag lets the view draw itself.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }




    public void setDebugIdx(int idx) {
        debugIdx = idx;
    }

    @Override
    public void setSelected(boolean selected) {
        selectedState = selected;
        if (selected) {
            topContainer.setBackgroundColor(selectedColor);
            header.setBackgroundColor(selectedColor);
            descriptionText.setTextColor(ColorManager.STColors.WHITE.getColor());
            descriptionLayout.setBackgroundColor(selectedColor);
            numberLayout.setBackgroundColor(Color.TRANSPARENT);
            dateText.setTextColor(selectedColor);
            // A null base typeface with BOLD selects the default typeface in bold, and the
            // unselected branch restores NORMAL the same way.
            dateText.setTypeface(null, Typeface.BOLD);
            numberText.setTextColor(selectedColor);
            // INVISIBLE rather than GONE keeps the outline and arrow taking up their space, so
            // toggling selection does not change the cell's size.
            outlineView.setVisibility(View.INVISIBLE);
            downArrow.setVisibility(View.VISIBLE);
        } else {
            topContainer.setBackgroundColor(Color.TRANSPARENT);
            header.setBackgroundColor(greyColor);
            // Theme colors are fetched through the root's context each time, so they follow that
            // context's day or night resources.
            int primaryColor = ContextCompat.getColor(root.getContext(), R.color.day_night_colorPrimary);
            int primaryTextColor = ContextCompat.getColor(root.getContext(), R.color.day_night_textColorSecondary);
            descriptionLayout.setBackgroundColor(primaryColor);
            descriptionText.setTextColor(primaryTextColor);
            numberLayout.setBackgroundColor(dividerColor);
            dateText.setTextColor(primaryTextColor);
            dateText.setTypeface(null, Typeface.NORMAL);
            numberText.setTextColor(ColorManager.STColors.BLACK.getColor());
            outlineView.setVisibility(View.VISIBLE);
            downArrow.setVisibility(View.INVISIBLE);
        }
    }

}
