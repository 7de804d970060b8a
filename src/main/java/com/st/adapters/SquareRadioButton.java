/*
 * Radio button forced to a square whose text size is fitted to its width. onMeasure takes the
 * width the parent allows and sets the height equal to it. It then calls fitTextToWidth, which
 * searches for the largest pixel text size at which the sample "30m " fits inside the horizontal
 * padding. The private paint is a scratch copy used only for measuring, so trial sizes never
 * change the button's own paint until the final size is set.
 */
package com.st.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.widget.RadioButton;
import android.util.AttributeSet;
import android.util.TypedValue;

public class SquareRadioButton extends RadioButton {
	
	Paint paint;
	
	public SquareRadioButton(Context context) {
		super(context);
		initPaint();
	}
	
    public SquareRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    public SquareRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }
    
    private void initPaint() {
    	paint = new Paint();
    	paint.set(this.getPaint());
    }
     
    // binary search for the largest text size at which the text still fits the width
    private void fitTextToWidth( String text, int width)
    {
    	// Before layout the width can be 0, in which case the search is skipped and the current
    	// text size is kept.
    	if (width > 0) {
	        // width left for the text inside the padding
	        int availableWidth = width - getPaddingLeft() - getPaddingRight();
	
	        // Copying the button's paint again drops the trial size left over from the previous
	        // measure.
	        paint.set(this.getPaint());
	        float min = 2;
	        float max = 100;
	        float fontSize = max;
	        float align = 0.5f;
	
	        // Each pass halves the gap between min and max. Starting from 2 and 100 the gap goes
	        // 98, 49, 24.5, 12.25, 6.125, 3.06, 1.53, 0.77, 0.38, so the loop ends after eight
	        // passes, once the gap is no more than 0.5.
	        while((max - min) > align)
	        {
		        fontSize = (min + max)/2;
		        paint.setTextSize(fontSize);
		
		        // Equal width counts as too wide, so the size kept in min always measured strictly
		        // narrower than the space.
		        if(paint.measureText(text) >= availableWidth)
		        {
		        	max = fontSize;
		        }
		        else
		        {
		        	min = fontSize;
		        }
	        }
	        // min is the largest size found to fit; if nothing down to the lower bound fit, it
	        // stays at 2.
	        fontSize = min;
	        // The size is given in raw pixels to match the pixel widths measured above.
	        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
    	}
    }
     
     @Override
    protected void onMeasure( int widthMeasureSpec, int heightMeasureSpec ) {
        super.onMeasure( widthMeasureSpec, heightMeasureSpec );
        int width = getMeasuredWidth();
        setMeasuredDimension( width, width );
        // The fixed sample is measured rather than the button's own label, so buttons of equal
        // width get the same text size.
        fitTextToWidth( "30m ", width);
    }
}
