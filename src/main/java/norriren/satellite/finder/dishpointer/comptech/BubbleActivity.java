/*
 * Runs a bubble level screen: the accelerometer feeds a custom view that draws a round bubble plus
 * a horizontal and a vertical vial, and shows tilt labels in two TextViews. onCreate gets the
 * system services, builds the calibration dialog and the view, and places the view in the inflated
 * layout under a banner ad. onResume acquires the screen wake lock and registers the sensor
 * listener, and onPause undoes both, so these calls must stay paired. Sensor callbacks only store
 * remapped raw readings, while onDraw subtracts the tare, smooths, lays out and redraws itself
 * every frame. Tare values are kept in the "BubblePrefsCalibration" preferences and are written by
 * the dialog buttons and menu items.
 */
package norriren.satellite.finder.dishpointer.comptech;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.Vibrator;
import android.text.TextPaint;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ironsource.mediationsdk.IronSource;

import ads.BannerAds;
import ads.RemoteConfig;
import app.base.BaseActivity;

public class BubbleActivity extends BaseActivity {
    private SensorManager levelSensorManager;
    private PowerManager powerManager;
    private WindowManager windowManager;

    private PowerManager.WakeLock wakeLock = null;

    private boolean centered;
    private boolean xLocked;
    private boolean wasCalibrating;

    /**
     * Four rim-marker flags per axis, cleared and set again on each frame of the out-of-range
     * branch in onDraw; the index chooses which margin bitmap is drawn and where.
     */
    boolean[] xEdges = new boolean[4];
    boolean[] yEdges = new boolean[4];
    /**
     * Pixels moved per unit of smoothed reading for the round bubble; the LevelView constructor
     * scales them by the background size over a 330 px reference, so on a 660 px wide background
     * 17 becomes 34.
     */
    private float xOffsetScale = 17;
    private float yOffsetScale = 17;
    /**
     * Pixels per unit of smoothed reading for the square vial bubbles, scaled in the LevelView
     * constructor the same way as the offset scales.
     */
    private float xTiltScale = 20;
    private float yTiltScale = 20;
    /**
     * Applied to the smoothed readings before labelling and range tests: a smoothed 1.0 becomes
     * 6.164, and Math.round(6.164*5)*2/10f gives the label 6.2, so labels step by 0.2.
     */
    private float tiltGain = 6.164f;

    private Display display = null;
    CalibrateDialogFragment calibrateDialog;
    private LevelView levelView;
    int frameCount=0;
    Vibrator vibrator;

    /**
     * Assigned from getPreferences in onCreate; tare values go through
     * getSharedPreferences("BubblePrefsCalibration") rather than through this field.
     */
    public static SharedPreferences prefs;
    RelativeLayout rootLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any of these services may be null, which is why the wake lock, display and sensor code
        // below check for null before use.
        levelSensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
        powerManager = (PowerManager)getSystemService(Context.POWER_SERVICE);
        windowManager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        prefs = this.getPreferences(Context.MODE_PRIVATE);

        // The dialog's own listener is empty; the Set and Reset buttons are wired through the
        // public click listener fields assigned next.
        calibrateDialog = CalibrateDialogFragment.newInstance(new CalibrateDialogFragment.CalibrateListener() {
        });

        calibrateDialog.setListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the latest raw readings, before smoothing, as the new zero, then persists
                // them so the calibration survives a restart.
                levelView.captureTare();
                levelView.saveTare();
                calibrateDialog.dismiss();
            }
        };

        calibrateDialog.resetListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zeroes the tare and also persists it, so an older saved calibration is
                // overwritten by zero.
                levelView.resetTare();
                levelView.saveTare();
                calibrateDialog.dismiss();
            }
        };

        // onSensorChanged reads the rotation from this display; while it stays null every reading
        // is forced to zero.
        if (windowManager != null)
            display = windowManager.getDefaultDisplay();

        // SCREEN_BRIGHT_WAKE_LOCK keeps the screen lit while the level is visible; it is acquired
        // in onResume and released in onPause.
        if (powerManager != null)
            wakeLock = powerManager.newWakeLock(
                    PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getClass().getName());

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Must be built after the services above are fetched, because its constructor reads
        // levelSensorManager to find the accelerometer.
        levelView = new LevelView(this);

        BitmapFactory.Options optionsRGB_565 = new BitmapFactory.Options();
        optionsRGB_565.inDither = true;
        optionsRGB_565.inPreferredConfig = Bitmap.Config.RGB_565;

        LinearLayout lnrLayout = new LinearLayout(this);
        lnrLayout.setOrientation(LinearLayout.HORIZONTAL);
        lnrLayout.setGravity(Gravity.CENTER);

        // rootLayout is kept in a field because onDraw looks up the x_axix and y_axix TextViews in
        // it on every frame.
        rootLayout = (RelativeLayout)getLayoutInflater().inflate(
                R.layout.activity_bubble, null, false);
        // add the bubble level view to its container
        LinearLayout bubbleContainer = (LinearLayout) rootLayout.findViewById(R.id.bubble_container);
        bubbleContainer.addView(levelView);
        bubbleContainer.setGravity(Gravity.CENTER);

        setContentView(rootLayout);

        FrameLayout adViewContainer = findViewById(R.id.ad_view_container);

        // The banner's size comes from remote config; onDestroy tears banners down through
        // BannerAds.destroyBanners.
        new BannerAds(BubbleActivity.this, adViewContainer, RemoteConfig.getInstance().getBannerSize());

        View showCalibrate = findViewById(R.id.show_calibrate);
        showCalibrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calibrateDialog.show(getSupportFragmentManager(), "calibrate");
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 1 and 2 are the ones onOptionsItemSelected matches for capturing and resetting
        // the tare.
        SubMenu subMenu = menu.addSubMenu(this.getString(R.string.button_calibrate));
        subMenu.add(Menu.NONE, 1, 0, this.getString(R.string.button_set));
        subMenu.add(Menu.FIRST, 2, 0, this.getString(R.string.button_res));
        return true;
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        BannerAds.destroyBanners();
    }

    /**
     * Defers to the base class with no key handling of its own.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Ids 1 and 2 change the tare and fall through to save it and call the onOptionHandled hook;
     * id 3 returns true without saving, and any other id is left to the system by returning false.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case 1:
                // Capture the tare values.
                levelView.captureTare();
                handled = true;
                break;
            case 2:
                // Reset the tare values.
                levelView.resetTare();
                handled = true;
                break;
            case 3:
                return true;
            default:
                return false;
        }
        // Runs only after case 1 or 2, so a reset also overwrites the stored tare with zero.
        levelView.saveTare();
        onOptionHandled();
        return handled;
    }

    @Override
    public void onPause() {
        super.onPause();
        // stopSensing has no null check of its own, so the sensor manager is checked here.
        if (levelView != null) {
            if (levelSensorManager != null)
                levelView.stopSensing();
        }
        if (wakeLock != null)
            wakeLock.release();
        IronSource.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The frame counter restarts each time the screen returns to the foreground.
        frameCount = 0;

        if (wakeLock != null)
            wakeLock.acquire();
        if (levelView != null) {
            if (levelSensorManager != null)
                levelView.startSensing();
        }

        IronSource.onResume(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Custom view that is both the sensor listener and the renderer; the sensor thread callback
     * only writes sensorX and sensorY, and all smoothing and layout happens in onDraw.
     */
    public class LevelView extends View implements SensorEventListener {
        private Bitmap bgNormal;
        private Bitmap bgBubbleHv;
        private Bitmap bgBubbleHvRotated;

        private Bitmap bubbleNormal;
        private Bitmap bubbleSquare;
        private Bitmap bubbleSquareRotated;
        private Bitmap bubbleMargin;
        private Bitmap marginRotated90, marginRotated180, marginRotated270;
        private Bitmap bubbleHorizontal;
        private Bitmap bubbleHorizontalRotated;

        private Bitmap centerGlyph;
        private Bitmap horizontalGlyph;
        private Bitmap horizontalGlyphRotated;
        private Bitmap cardBlack;

        private Sensor accelerometer;
        /**
         * Raw accelerometer values (m/s²) remapped to screen axes, the tare subtracted from them,
         * and the low-pass filter state that carries over between frames.
         */
        private float sensorX;
        private float sensorY;
        private float tareX;
        private float tareY;
        private float smoothX, smoothY;
        Rect textBounds = new Rect();

        /**
         * Reused on every out-of-range frame to rotate the arrow-shaped bubble toward the tilt
         * direction.
         */
        Matrix rotationMatrix;

        TextPaint textPaint;

        public LevelView(Context context) {
            super(context);
            textPaint = new TextPaint();
            textPaint.setAntiAlias(true);
            textPaint.setTextSize(50);
            textPaint.setTypeface(Typeface.SERIF);
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setColor(0xFF777777);
            rotationMatrix = new Matrix();
            wasCalibrating = false;
            xLocked = false;
            centered = false;
            smoothX=0;
            smoothY=0;

            // If the device has no accelerometer this stays null and startSensing registers
            // nothing, so the readings remain zero.
            if (levelSensorManager != null) {
                accelerometer = levelSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            }

            // Missing keys default to 0, so an uncalibrated device draws the bubble from raw
            // readings.
            SharedPreferences settings = getSharedPreferences("BubblePrefsCalibration", MODE_PRIVATE);
            tareX = settings.getFloat("XTare", 0);
            tareY = settings.getFloat("YTare", 0);

            // RGB_565 stores two bytes per pixel with no alpha channel, roughly halving memory
            // compared with ARGB_8888.
            BitmapFactory.Options optionsRGB_565 = new BitmapFactory.Options();
            optionsRGB_565.inDither = true;
            optionsRGB_565.inPreferredConfig = Bitmap.Config.RGB_565;

            // One matrix is reused: at 90 degrees it builds the rotated vial background, glyph,
            // square bubble and marginRotated90, then 180 and 270 for the other margins; the last
            // bitmap below is built while it is still set to 270.
            Matrix matrix = new Matrix();
            matrix.setRotate((float)90);
            bgNormal = BitmapFactory.decodeResource(getResources(), R.drawable.bg_bubble_normal,optionsRGB_565);
            bgBubbleHv = BitmapFactory.decodeResource(getResources(), R.drawable.bg_bubble_hv,optionsRGB_565);
            bgBubbleHvRotated = Bitmap.createBitmap(bgBubbleHv, 0, 0, bgBubbleHv.getWidth(), bgBubbleHv.getHeight(), matrix, false);

            centerGlyph=BitmapFactory.decodeResource(getResources(), R.drawable.gcenter ,optionsRGB_565);
            horizontalGlyph=BitmapFactory.decodeResource(getResources(), R.drawable.ghorizontal,optionsRGB_565);
            horizontalGlyphRotated = Bitmap.createBitmap(horizontalGlyph, 0, 0, horizontalGlyph.getWidth(), horizontalGlyph.getHeight(), matrix, false);

            bubbleNormal = BitmapFactory.decodeResource(getResources(), R.drawable.bubble_normal,optionsRGB_565);
            bubbleSquare = BitmapFactory.decodeResource(getResources(), R.drawable.bubble_sq,optionsRGB_565);
            cardBlack = BitmapFactory.decodeResource(getResources(), R.drawable.card_black,optionsRGB_565);
            bubbleSquareRotated = Bitmap.createBitmap(bubbleSquare, 0, 0, bubbleSquare.getWidth(), bubbleSquare.getHeight(), matrix, false);
            bubbleMargin = BitmapFactory.decodeResource(getResources(), R.drawable.bubble_margin,optionsRGB_565);
            bubbleHorizontal=BitmapFactory.decodeResource(getResources(), R.drawable.bubble_h,optionsRGB_565);
            marginRotated90 = Bitmap.createBitmap(bubbleMargin, 0, 0, bubbleMargin.getWidth(), bubbleMargin.getHeight(), matrix, false);
            matrix.setRotate((float)180);
            marginRotated180 = Bitmap.createBitmap(bubbleMargin, 0, 0, bubbleMargin.getWidth(), bubbleMargin.getHeight(), matrix, false);
            matrix.setRotate((float)270);
            marginRotated270 = Bitmap.createBitmap(bubbleMargin, 0, 0, bubbleMargin.getWidth(), bubbleMargin.getHeight(), matrix, false);

            // Layout constants were tuned for a 330 px background: a 495 px wide image gives a
            // ratio of 1.5, turning xTiltScale 20 into 30.
            float bgRatio = (float)bgNormal.getWidth()/(float)330;
            float bgRatioY = (float)bgNormal.getHeight()/(float)330;
            xTiltScale = xTiltScale * bgRatio;
            yTiltScale = yTiltScale * bgRatioY;
            xOffsetScale = xOffsetScale* bgRatio;
            yOffsetScale = yOffsetScale* bgRatioY;
            bubbleHorizontalRotated = Bitmap.createBitmap(bubbleHorizontal, 0, 0, bubbleHorizontal.getWidth(), bubbleHorizontal.getHeight(), matrix, false);
        }

        // Resets the tare values.
        private void resetTare() {
            tareX = 0;
            tareY = 0;
        }

        // Sets the tare values to the current sensor readings.
        private void captureTare() {
            tareX = sensorX;
            tareY = sensorY;
        }

        /**
         * Saves the tare values to shared prefs.
         */
        private void saveTare() {
            SharedPreferences settings = getSharedPreferences("BubblePrefsCalibration", MODE_PRIVATE);
            if (settings != null) {
                SharedPreferences.Editor editor = settings.edit();
                if (editor != null) {
                    editor.putFloat("XTare", tareX);
                    editor.putFloat("YTare", tareY);
                    editor.commit();
                }
            }
        }

        /**
         * SENSOR_DELAY_UI asks for a rate suited to user interface updates; does nothing when no
         * accelerometer was found.
         */
        public void startSensing() {
            if (levelSensorManager != null && accelerometer != null) {
                levelSensorManager.registerListener(this, accelerometer,
                        SensorManager.SENSOR_DELAY_UI);
            }
        }

        /**
         * Callers must ensure levelSensorManager is non-null.
         */
        public void stopSensing() {
            // unregisterListener(this) removes this view from every sensor it was registered for.
            levelSensorManager.unregisterListener(this);
        }


        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            // Tare-corrected readings; everything below is derived from these.
            float x = sensorX - tareX;
            float y = sensorY - tareY;

            float cw = canvas.getWidth();
            float ch = canvas.getHeight();

            float bg2Left = 0;
            float bg2Top = 0;
            float bg1Top = 0;
            float offset = 0;
            float bg1Height = bgNormal.getHeight();
            float bg1Width = bgNormal.getWidth();
            float defBgW = bgBubbleHv.getWidth();
            float defBgH = bgBubbleHv.getHeight();

            float bubH = bubbleNormal.getHeight();
            float hb = bubbleSquare.getHeight();
            float wb = bubbleSquare.getWidth();
            float wm = bubbleMargin.getWidth();
            float hm = bubbleMargin.getHeight();

            // Left edge that centres the vial background horizontally on the canvas.
            float offsetLeft = cw/2 - defBgW/2;

            // Gap between the round background and the side vial: with a vial 400 long and 80
            // thick and a round background 300 high, it is 20; a negative result falls back to 5.
            offset = defBgW-bg1Height-defBgH;
            if(offset<0)  offset=5;

            float topPadding = getResources().getDimension(R.dimen.disk_margin_top);

            int textDp = cardBlack.getWidth()/17;
            int cardTop = cardBlack.getHeight()/10;

            // Vertically centres a stack of two vial thicknesses plus one vial length: a 1000 px
            // canvas with defBgH 80 and defBgW 400 gives 1000/2 - 560/2 = 220.
            bg2Top = ch/2 - (defBgH*2 + defBgW)/2;
            bg1Top = topPadding + defBgH + bg2Top;
            bg2Left = offsetLeft + bg1Width + offset;

            // Seeds the filter with the current reading whenever the smoothed value is exactly
            // zero, so the first frame starts at the reading instead of easing in from zero.
            if (smoothX==0) smoothX=x;
            if (smoothY==0) smoothY=y;

            // low-pass filter the readings
            if(x-smoothX>=0.01) smoothX = smoothX + (x-smoothX)/6;
            // Along with the line above, each frame moves the smoothed value a sixth of the way
            // toward the reading and ignores gaps under 0.01; smoothed 1.0 and reading 1.6 gives
            // 1.1.
            if(x-smoothX<=-0.01) smoothX = smoothX + (x-smoothX)/6;
            if(y-smoothY>=0.01) smoothY = smoothY + (y-smoothY)/6;
            if(y-smoothY<=-0.01) smoothY = smoothY + (y-smoothY)/6;

            x = smoothX;
            y = smoothY;

            // x and y now hold the gained values used for the labels and range tests, while baseX
            // and baseY keep the ungained smoothed values for positioning.
            x*=tiltGain;
            y*=tiltGain;

            float baseX = smoothX;
            float baseY = smoothY;

            // Centre of the round background; the width is used for both coordinates.
            float cx = bg1Width/2 + offsetLeft;
            float cy = bg1Width/2 + bg1Top;

            float nx = cx - bubH/2;
            float ny = cy - bubH/2;
            // Top-left of the square bubble when centred on a vial; hy also places the side vial's
            // bubble and markers vertically.
            float hx = defBgW/2 + offsetLeft - wb/2;
            float hy = defBgW/2 + bg1Top - wb/2;

            float sideVialCenterX = defBgH/2 + bg2Left;
            float sideBubbleLeft = sideVialCenterX - hb/2;
            float bottomBubbleTop = bg2Top + (defBgH/2 - hb/2);
            float directionBubbleLeft = cx - bubbleHorizontalRotated.getWidth()/2;
            float directionBubbleTop = cy - bubbleHorizontalRotated.getHeight()/2;


            // 46.24 is 6.8 squared. Past that radius the direction is kept and the length set to
            // 7: baseX -6, baseY 4 gives h 52, theta atan(-0.667)+π ≈ 2.554, so baseX ≈ -5.82 and
            // baseY ≈ 3.88; with baseX 0, atan of ±Infinity yields ±π/2.
            float h = baseX*baseX + baseY*baseY;
            float r = 0;
            double theta = 0;

            // keep the round bubble on the rim once it is out of range
            if (h>46.24f) {
                theta = Math.atan(baseY/baseX);
                if(baseX<0) theta = theta+Math.PI;
                r   = (float)Math.cos(theta)*7;
                baseX = r;
                r   = (float)Math.sin(theta)*7;
                baseY = r;
            }

            // Stays 0 inside the radius, since theta is only set in the clamp branch.
            float degrees = (float)(theta * 180 / Math.PI);

            // Draw order matters: backgrounds first, bubbles and markers over them, glyphs last on
            // top.
            canvas.drawBitmap(bgNormal, offsetLeft, bg1Top, null);

            canvas.drawBitmap(bgBubbleHvRotated, bg2Left, bg1Top, null);
            canvas.drawBitmap(bgBubbleHv, offsetLeft, bg2Top, null);

            textPaint.setTextSize(cardBlack.getHeight()/2);
            String rxData = "";
            // y 6.164 shows as "y=6.2°"; a label is only refreshed while its value lies within
            // ±46, otherwise the TextView keeps its last text.
            rxData ="y=" + Float.toString(Math.round(y*5)*2/10f) + "°";
            if (y<46&&y>-46)  {
                ((TextView)rootLayout.findViewById(R.id.y_axix)).setText(rxData);
                textPaint.getTextBounds(rxData, 0, rxData.length(), textBounds);
            }
            rxData ="x=" + Float.toString(Math.round(x*5)*2/10f) + "°";
            if (x<46&&x>-46)  {
                ((TextView)rootLayout.findViewById(R.id.x_axix)).setText(rxData);
                textPaint.getTextBounds(rxData, 0, rxData.length(), textBounds);
            }

            // yVal is derived from x and xVal from y, using the same 0.2 rounding as the labels;
            // yVal stays 0 while xLocked is set.
            float yVal = 0;
            if(!xLocked) {
                yVal = Math.round(x*5)*2/10f;
            }
            float xVal = Math.round(y*5)*2/10f;

            // centered is set when both rounded values are 0, or one is 0 and the other is beyond
            // ±45; the next block clears it when both lie within ±45 or when a non-zero value
            // meets an out-of-range one.
            if(!centered) {
                if ((yVal == 0 && xVal == 0)||(yVal == 0 && (xVal > 45 || xVal < -45) ))
                    centered=true;
                if ((xVal == 0  && (yVal > 45 || yVal < -45 )))
                    centered=true;
            }
            if(centered) {
                if ((yVal == 0 && xVal == 0)||(yVal < 45 && yVal > -45 && xVal < 45 && xVal > -45))
                    centered=false;
                if (yVal != 0&&(xVal > 45 || xVal < -45 ))
                    centered=false;
                if ((xVal != 0&&(yVal > 45 || yVal < -45 )))
                    centered=false;
            }

            // Range test on gained values: smoothed (5, 4) gives 30.8 + 24.7 = 55.5 and draws
            // normal bubbles, while (6, 4) gives 61.6 and switches to the arrow and rim markers.
            if (Math.abs(x)+Math.abs(y) < 58) {
                // Subtracted because screen y grows downward, so a positive baseY moves the bubble
                // up.
                ny = ny - yOffsetScale * baseY;

                canvas.drawBitmap(bubbleNormal, nx+xOffsetScale * baseX, ny, null);
                // Vial bubbles follow the unclamped smoothed values, not the clamped baseX and
                // baseY.
                canvas.drawBitmap(bubbleSquareRotated, sideBubbleLeft, hy - yTiltScale * smoothY, null);
                canvas.drawBitmap(bubbleSquare, hx + xTiltScale * smoothX, bottomBubbleTop, null);

            }
            else {
                // Rotation of 360 - degrees + 90 turns the arrow toward the tilt: degrees 146.3
                // gives 303.7; the clamped base values keep it on a radius of 7 scale units.
                rotationMatrix.reset();
                rotationMatrix.setRotate((float)(360-degrees+90));
                bubbleHorizontalRotated = Bitmap.createBitmap(bubbleHorizontal, 0, 0, bubbleHorizontal.getWidth(), bubbleHorizontal.getHeight(), rotationMatrix, false);
                canvas.drawBitmap(bubbleHorizontalRotated, directionBubbleLeft+xOffsetScale * baseX, directionBubbleTop-yOffsetScale * baseY, null);

                for (int i=0;4>i;i++) {
                    xEdges[i] = false;
                    yEdges[i] = false;
                }

                // pick the rim markers to highlight
                if (y <= 46 && y >= -46 && x >= 0)
                    yEdges[0] = true;
                else if (y <= 46 && y >= -46 && x <= 0)
                    yEdges[2] = true;
                else if (y > 0)
                    yEdges[1] = true;
                else
                    yEdges[3] = true;

                // Same pattern as the rim markers above: within ±46 on x, y's sign picks index 1
                // or 3 (0 counts as positive); beyond that, x's sign picks index 0 or 2.
                if (x <= 46 && x >= -46 && y >= 0)
                    xEdges[1] = true;
                else if (x <= 46 && x >= -46 && y <= 0)
                    xEdges[3] = true;
                else if (x > 0)
                    xEdges[0] = true;
                else
                    xEdges[2] = true;

                // yEdges 0 to 3 draw on the side vial: right edge at the bubble's height, top end,
                // left edge at the bubble's height, bottom end.
                if (yEdges[0]) {
                    canvas.drawBitmap(marginRotated90, bg2Left + defBgH - hm, hy - yTiltScale * smoothY, null);
                }
                if (yEdges[1])  {
                    canvas.drawBitmap(bubbleMargin, sideVialCenterX - wm/2, bg1Top, null);
                }
                if (yEdges[2])  {
                    canvas.drawBitmap(marginRotated270, bg2Left, hy - yTiltScale * smoothY, null);
                }
                if (yEdges[3])  {
                    canvas.drawBitmap(marginRotated180, sideVialCenterX - wm/2, bg1Top + defBgW - hm, null);
                }

                // xEdges 0 to 3 draw on the top vial: right end, top edge at the bubble's x, left
                // end, bottom edge at the bubble's x.
                if (xEdges[0])  {
                    canvas.drawBitmap(marginRotated90, offsetLeft + defBgW - hm, defBgH/2 + bg2Top - wm/2, null);
                }
                if (xEdges[1])  {
                    canvas.drawBitmap(bubbleMargin, xTiltScale * smoothX + hx, bg2Top, null);
                } if (xEdges[2]) {
                    canvas.drawBitmap(marginRotated270, offsetLeft, defBgH/2 + bg2Top - wm/2, null);
                }
                if (xEdges[3])  {
                    canvas.drawBitmap(marginRotated180, xTiltScale * smoothX + hx, bg2Top + defBgH - hm, null);
                }
            }

            // The one-pixel nudges line the glyphs up against the vial edges.
            canvas.drawBitmap(centerGlyph, offsetLeft, bg1Top, null);
            canvas.drawBitmap(horizontalGlyphRotated, bg2Left+1, bg1Top, null);
            canvas.drawBitmap(horizontalGlyph, offsetLeft, bg2Top-1, null);
            // Calling invalidate from onDraw schedules another draw, so the view redraws
            // continuously and the filter keeps converging even without new sensor events.
            invalidate( );
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            boolean wasCalibrating = BubbleActivity.this.wasCalibrating;
            switch (event.sensor.getType()) {
                case Sensor.TYPE_ACCELEROMETER:
                    // Maps device axes to screen axes for each display rotation, so the bubble
                    // moves the same way on screen whatever way the device is turned.
                    if (display != null) {

                        switch (display.getOrientation()) {
                            case Surface.ROTATION_0: {
                                sensorX = event.values[0];
                                sensorY = event.values[1];
                                break;
                            }
                            case Surface.ROTATION_90: {
                                sensorX = -event.values[1];
                                sensorY = event.values[0];
                                break;
                            }
                            case Surface.ROTATION_180: {
                                sensorX = -event.values[0];
                                sensorY = -event.values[1];
                                break;
                            }
                            case Surface.ROTATION_270:
                            default: {
                                sensorX = event.values[1];
                                sensorY = -event.values[0];
                                break;
                            }
                        }
                    } else {
                        // Without a display the readings are zeroed, so the drawing falls back to
                        // the negated tare.
                        sensorX = 0;
                        sensorY = 0;
                    }
            }
        }
    }

    /**
     * Empty hook called after a menu item changes and saves the tare.
     */
    public void onOptionHandled() {
    }
}
