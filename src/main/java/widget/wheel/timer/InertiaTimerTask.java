/*
 * Runs repeatedly on a timer to carry a fling on from its release velocity. On each tick it moves
 * the wheel's scroll offset by one hundredth of the current velocity, eases the velocity by 20
 * toward zero, and posts message 1000 to the wheel's handler. When the speed falls to 20 or below,
 * it cancels the scheduled task through cancelFuture and posts message 2000. In non-looping mode
 * it clamps the offset to the first and last items and reverses the velocity at ±40.
 */
package widget.wheel.timer;

import java.util.TimerTask;

import widget.wheel.WheelView;

public final class InertiaTimerTask extends TimerTask {
    // 初始值作为"尚未计算"的标记
    private float mCurrentVelocityY = Integer.MAX_VALUE;
    private final float mFirstVelocityY;
    private final WheelView mWheelView;

    public InertiaTimerTask(WheelView wheelView, float velocityY) {
        this.mWheelView = wheelView;
        this.mFirstVelocityY = velocityY;
    }

    @Override
    public final void run() {
        if (this.mCurrentVelocityY == Integer.MAX_VALUE) {
            // Caps the starting speed at ±2000, so the first tick moves the offset by at most 20
            // units.
            if (Math.abs(this.mFirstVelocityY) > 2000.0F) {
                this.mCurrentVelocityY = this.mFirstVelocityY > 0.0F ? 2000.0F : -2000.0F;
            } else {
                this.mCurrentVelocityY = this.mFirstVelocityY;
            }
        }

        if (Math.abs(this.mCurrentVelocityY) >= 0.0F && Math.abs(this.mCurrentVelocityY) <= 20.0F) {
            this.mWheelView.cancelFuture();
            this.mWheelView.getHandler().sendEmptyMessage(2000);
        } else {
            int offset = (int) ((this.mCurrentVelocityY) / 100.0F);
            this.mWheelView.setTotalScrollY(this.mWheelView.getTotalScrollY() - offset);
            if (!this.mWheelView.isLoop()) {
                float itemHeight = this.mWheelView.getItemHeight();
                // The bounds are measured from initPosition. For example, with initPosition 2, an
                // item height of 50 and 5 items, heightMin is -100 and heightMax is 100.
                float heightMin = (float) (-this.mWheelView.getInitPosition()) * itemHeight;
                float heightMax = (float) (this.mWheelView.getItemsCount() - 1 - this.mWheelView.getInitPosition()) * itemHeight;
                if ((float) this.mWheelView.getTotalScrollY() - itemHeight * 0.25 < heightMin) {
                    heightMin = (float) this.mWheelView.getTotalScrollY() + (float) offset;
                } else if ((float) this.mWheelView.getTotalScrollY() + itemHeight * 0.25 > heightMax) {
                    heightMax = (float) this.mWheelView.getTotalScrollY() + (float) offset;
                }

                if (this.mWheelView.getTotalScrollY() <= heightMin) {
                    this.mCurrentVelocityY = 40.0F;
                    this.mWheelView.setTotalScrollY((int) heightMin);
                } else if (this.mWheelView.getTotalScrollY() >= heightMax) {
                    this.mWheelView.setTotalScrollY((int) heightMax);
                    this.mCurrentVelocityY = -40.0F;
                }
            }

            if (this.mCurrentVelocityY < 0.0F) {
                this.mCurrentVelocityY += 20.0F;
            } else {
                this.mCurrentVelocityY -= 20.0F;
            }

            this.mWheelView.getHandler().sendEmptyMessage(1000);
        }
    }
}
