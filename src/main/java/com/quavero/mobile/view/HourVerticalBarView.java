/*
 * Draws the "in" periods of one hour as vertical bars. update walks the hour's reports in order
 * and pairs each in report with the next out report. It stores each period as a Rect whose top and
 * bottom are percentages of the hour, from 0 to 100. onDraw scales those percentages to the canvas
 * height. A period still open after the last report ends at the current minute if this is the
 * current hour, or else at the bottom of the bar.
 */
package com.quavero.mobile.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.quavero.mobile.R;
import com.quavero.mobile.data.model.TAReport;
import com.quavero.mobile.ui.dailyDetail.DailyDetailViewModel;
import com.quavero.mobile.util.Logcat;
import com.quavero.mobile.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTimeZone;

public class HourVerticalBarView extends View {

    List<Rect> rects = new ArrayList<>();
    float parentHeight;
    String position;

    public HourVerticalBarView(Context context) {
        super(context);
    }

    public HourVerticalBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HourVerticalBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void update(DailyDetailViewModel.HourlyItem hourlyItem){
        position=hourlyItem.getHour();
        // True when a period was already open as the hour began; heightTop then stays 0, so the
        // bar starts at the top.
        boolean isPreviousIn=hourlyItem.isPreviousIn();

        rects= new ArrayList<>();
        int heightTop=0;
        for(TAReport report:hourlyItem.getReports()){
            if (report.isDeleted()){
                continue;
            }
            if(report.isOutReport()&&isPreviousIn){
                // Converts a minute to a percentage of the hour: minute 45 gives 45/60*100 = 75.
                // Every bar is a fixed 12dp wide.
                int heightBot=(int)(report.getTimeStamp(DateTimeZone.UTC).getMinuteOfHour()/60f*100);
                rects.add(new Rect(0,heightTop,
                        ResourceUtil.getSize(R.dimen.size_12dp),heightBot));
                isPreviousIn=false;
            } else if (report.isInReport() && !isPreviousIn) {
                isPreviousIn=true;

                heightTop=(int)(report.getTimeStamp(DateTimeZone.UTC).getMinuteOfHour()/60f*100);
            }
        }
        if(isPreviousIn){
            if(hourlyItem.isNow()){
                Logcat.d(hourlyItem.getNowMinute());
                Logcat.d(hourlyItem.getNowMinute()/60f);
                Logcat.d((int) (hourlyItem.getNowMinute()/60f));
                Logcat.d((int) (hourlyItem.getNowMinute()/60f)*100);
                rects.add(new Rect(0,heightTop,
                        ResourceUtil.getSize(R.dimen.size_12dp),(int)(hourlyItem.getNowMinute()/60f*100)));

            }else
            rects.add(new Rect(0,heightTop,
                    ResourceUtil.getSize(R.dimen.size_12dp),100));

        }

        for(Rect r:rects){
            Logcat.d(r.top+" "+r.bottom );
        }
        invalidate();

    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        Paint myPaint = new Paint();
        myPaint.setColor(ResourceUtil.getColor(R.color.colorAccent));

        // With a canvas 200 px high, a Rect from 25 to 75 is drawn from 50 px to 150 px.
        int  height=canvas.getHeight();
        for(Rect r:rects){

            canvas.drawRect(r.left,r.top/100f*(float) height,
                    r.right,r.bottom/100f*(float) height, myPaint);
        }
        super.onDraw(canvas);
    }
}
