/*
 * Draws the adapter's items as rows of a vertical wheel and turns it by one pixel offset,
 * totalScrollY. indexAt maps that offset to item indexes, onDraw lays rows out around the centre
 * from it, and settle snaps it to a whole row. Drags change it on the UI thread. A fling schedules
 * InertiaTimerTask on a single-thread executor, and that task's messages come back through the
 * main-looper handler.
 */
package widget.wheel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.roundToInt
import util.extended.sp
import widget.wheel.adapter.WheelAdapter
import widget.wheel.interfaces.IPickerViewData
import widget.wheel.timer.InertiaTimerTask

/**
 * A wheel picker: the adapter's items in a vertical wheel, the centre row being the current item.
 * Dragging moves it; a fling runs [InertiaTimerTask], which reports through [getHandler]
 * (1000: redraw, 2000: the fling ended, settle on the nearest item).
 */
class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    enum class DividerType { FILL, WRAP }

    var adapter: WheelAdapter<*>? = null
        set(value) {
            field = value
            totalScrollY = 0
            requestLayout()
            invalidate()
        }

    /** How far the wheel has turned from the initial item, in pixels. */
    var totalScrollY = 0

    private var initPosition = 0
    private var loop = true
    private var itemsVisible = 7
    private var dividerType = DividerType.FILL
    private var alphaGradient = false
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 16.sp
        textAlign = Paint.Align.CENTER
    }
    private val dividerPaint = Paint().apply { color = Color.parseColor("#DDDDDD") }
    /**
     * Row height is 2.4 times the text size, so changing textPaint.textSize changes measuring,
     * scrolling and snapping alike.
     */
    private val rowHeight get() = textPaint.textSize * 2.4f

    /**
     * Bound to the main looper, so messages sent from the timer thread redraw and settle on the UI
     * thread; other codes are ignored.
     */
    private val wheelHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1000 -> invalidate()
                2000 -> settle()
            }
        }
    }
    private var executor = Executors.newSingleThreadScheduledExecutor()
    private var future: ScheduledFuture<*>? = null
    private var lastY = 0f
    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            cancelFuture()
            // Any running fling is cancelled first, so only one task moves the wheel; the task
            // gets the vertical velocity and runs at once, then every 5 ms.
            future = executor.scheduleWithFixedDelay(InertiaTimerTask(this@WheelView, velocityY), 0, 5, TimeUnit.MILLISECONDS)
            return true
        }
    })

    /** The index of the item in the centre row. */
    val currentItem: Int
        get() = indexAt(0)

    fun setCyclic(cyclic: Boolean) {
        loop = cyclic
        invalidate()
    }

    fun setItemsVisibleCount(count: Int) {
        // An odd count keeps one row in the centre.
        itemsVisible = if (count % 2 == 0) count + 1 else count
        requestLayout()
    }

    fun setDividerType(type: DividerType) {
        dividerType = type
        invalidate()
    }

    fun setAlphaGradient(gradient: Boolean) {
        alphaGradient = gradient
        invalidate()
    }

    fun isLoop(): Boolean = loop

    fun getItemHeight(): Float = rowHeight

    fun getInitPosition(): Int = initPosition

    fun getItemsCount(): Int = adapter?.itemsCount ?: 0

    override fun getHandler(): Handler = wheelHandler

    fun cancelFuture() {
        future?.cancel(true)
        future = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detaching shuts the executor down, and a shut-down executor rejects new tasks, so a view
        // attached again gets a fresh one.
        if (executor.isShutdown) executor = Executors.newSingleThreadScheduledExecutor()
    }

    override fun onDetachedFromWindow() {
        cancelFuture()
        executor.shutdownNow()
        super.onDetachedFromWindow()
    }

    /** The index of the item [row] rows below the centre, or -1 past the ends of a non-looping wheel. */
    private fun indexAt(row: Int): Int {
        val count = getItemsCount()
        if (count == 0) return -1
        // Rounding picks the nearest row: with rows of 96 px, a totalScrollY of 130 counts as 1
        // row (1.35 rounded).
        val index = initPosition + (totalScrollY / rowHeight).roundToInt() + row
        // Looping wraps both ways, and the second modulo makes negatives positive: with 5 items,
        // index -2 gives ((-2 % 5) + 5) % 5 = 3, and 7 gives 2.
        return if (loop) ((index % count) + count) % count else if (index in 0 until count) index else -1
    }

    /** Turns the wheel to the nearest whole item, within the ends unless it loops. */
    private fun settle() {
        var rows = (totalScrollY / rowHeight).roundToInt()
        // Without looping, the centre item is kept within 0..count-1, so with initPosition 0 and 5
        // items rows stay in 0..4. The lower bound on the upper limit keeps the range from
        // inverting when there are no items, since coerceIn rejects a maximum below its minimum.
        if (!loop) rows = rows.coerceIn(-initPosition, (getItemsCount() - 1 - initPosition).coerceAtLeast(-initPosition))
        totalScrollY = (rows * rowHeight).toInt()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height ignores heightMeasureSpec and is exactly itemsVisible rows, so 7 rows of 96
        // px give 672 px.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), (rowHeight * itemsVisible).toInt())
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When the detector takes the event, as it does for the UP that ends a fling, the settle
        // below is skipped and the fling task finishes the motion.
        if (gestures.onTouchEvent(event)) return true
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                cancelFuture()
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // Moving the finger up makes the difference positive, so later items come to the
                // centre; each pixel delta is truncated to an Int.
                totalScrollY += (lastY - event.y).toInt()
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> settle()
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val centerY = height / 2f
        // offset is how far the wheel sits from the nearest whole row, within half a row either
        // way. With rows of 96 px and totalScrollY 130, rows is 1 and offset is 34, so every row
        // is drawn 34 px above its slot.
        val offset = totalScrollY - (totalScrollY / rowHeight).roundToInt() * rowHeight
        val half = itemsVisible / 2
        for (row in -half..half) {
            val index = indexAt(row)
            if (index < 0) continue
            val y = centerY + row * rowHeight - offset
            val item = adapter?.getItem(index)
            val text = (item as? IPickerViewData)?.pickerViewText ?: item?.toString() ?: ""
            textPaint.color = if (row == 0) Color.parseColor("#333333") else Color.parseColor("#999999")
            // With the gradient on, alpha falls linearly away from the centre: with half at 3,
            // rows 0 to 3 get 255, 191, 127 and 63.
            textPaint.alpha = if (alphaGradient) (255 * (1f - abs(row).toFloat() / (half + 1))).toInt() else 255
            // Subtracting half of ascent + descent moves the baseline so that the glyphs are
            // centred on y.
            canvas.drawText(text, width / 2f, y - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
        }
        val left = if (dividerType == DividerType.FILL) 0f else width * 0.2f
        val right = if (dividerType == DividerType.FILL) width.toFloat() else width * 0.8f
        canvas.drawLine(left, centerY - rowHeight / 2, right, centerY - rowHeight / 2, dividerPaint)
        canvas.drawLine(left, centerY + rowHeight / 2, right, centerY + rowHeight / 2, dividerPaint)
    }
}
