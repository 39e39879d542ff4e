package com.valrorio.meridian.maprender;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.valrorio.meridian.log.MeridianLogger;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A class that will generate gestures for an application/Activity.
 * If you want to play with the magic numbers, this is the place to do it. You can play
 * with speeds, ranges, anything you want here to try and tweak the way the map view
 * works (pinch and zoom, etc).
 * <p>
 * It tries to generate all of the gestures testers would want (double tap, tap, pinch zoom,
 * long press etc), and uses its own handler to handle some of the timing issues.
 */
public class TransformGestureDetector {

	private static final MeridianLogger logger = MeridianLogger.forTag("TransformGestureDetector").andFeature(MeridianLogger.Feature.MAPS);

	/**
	 * Listener interface that implementers should use to handle gestures.
	 */
	public interface TransformGestureListener {

		/**
		 * Called when the transform matrix is changed.
		 * You can use this to detect transform changes so you can redraw your map or other stuff.
		 * Transform back into the map's coord system with a method like:
		 * <p><pre>
		 *     Matrix invertedMatrix = new Matrix();
		 *     zoomer.getMapToScreenMatrix().invert(invertedMatrix);
		 * </pre></p>
		 *
		 * @param matrix The updated matrix.
		 */
		void onTransformChange(Matrix matrix);

		/**
		 * Called when the first touch down is happening.
		 *
		 * @param x The x-value in the view's coord system.
		 * @param y The y-value in the view's coord system.
		 */
		void onDown(float x, float y);

		/**
		 * Called when a single tap gesture is completed.
		 *
		 * @param x The x-value in the view's coord system.
		 * @param y The y-value in the view's coord system.
		 */
		void onTap(float x, float y);

		/**
		 * Called when a two finger tap gesture is completed.
		 *
		 * @param x The x-value in the view's coord system.
		 * @param y The y-value in the view's coord system.
		 */
		void onTwoFingerTap(float x, float y);

		/**
		 * Called on a double tap gesture.
		 *
		 * @param x The x-value in the view's coord system.
		 * @param y The y-value in the view's coord system.
		 */
		void onDoubleTap(float x, float y);

		/**
		 * Called on a single touch long press.
		 *
		 * @param x The x-value in the view's coord system.
		 * @param y The y-value in the view's coord system.
		 */
		void onOneFingerLongPress(float x, float y);

		/**
		 * Called on double finger long press.
		 *
		 * @param x The x-value in the view's coord system
		 * @param y The y-value in the view's coord system
		 */
		void onTwoFingerLongPress(float x, float y);

		/**
		 * Called on triple finger long press.
		 *
		 * @param x The x-value in the view's coord system
		 * @param y The y-value in the view's coord system
		 */
		void onThreeFingerLongPress(float x, float y);
	}


	/**
	 * Easing function used to space out animation steps over time
	 */
	private float easeOut(long t, float b, float c, long d) {
		// d must be non-zero; callers only use this while now is before an end time set with a
		// positive duration. At t = d/2, t1 = 0.5, giving b + 0.75c, so most of the change happens
		// early. At t = d, the result is b + c.
		float t1 = (float)t/(float)d;
		return  -c*t1*(t1-2) + b;
	}

	/**
	 * A ring buffer of the last capacity samples; once full, each new sample overwrites the
	 * oldest.
	 */
	protected static class MomentumMemory {
		private final int capacity;
		private TouchMomentum[] touchEvents;
		private int writeIndex = 0;

		public MomentumMemory(int memorySize) {
			this.capacity = memorySize;
			touchEvents = new TouchMomentum[this.capacity];
		}

		public final void forgetEvents() {
			for (int i = 0; i<touchEvents.length; i++) {
				touchEvents[i] = null;
			}
			writeIndex = 0;
		}

		public final float getAngleVelocity() {
			int avgCount = 0;
			float avgAngle = 0.0f;
			// Only samples from the last second count. Event times come from the same uptime
			// clock, so they compare directly.
			long cutoff = SystemClock.uptimeMillis() - 1000;
			for (int i = 0; i<touchEvents.length; i++) {
				if (touchEvents[i] == null) continue;
				if (touchEvents[i].timestamp < cutoff) continue;
				avgCount += 1;
				avgAngle += touchEvents[i].angleVelocity;
			}
			// With capacity 4, angle and scale momentum need at least 3 recent samples, or 0 is
			// returned.
			return (avgCount > 2) ? avgAngle / avgCount : 0;
		}

		public final float getScaleVelocity() {
			int avgCount = 0;
			float avgScale = 0.0f;
			long cutoff = SystemClock.uptimeMillis() - 1000;
			for (int i = 0; i<touchEvents.length; i++) {
				if (touchEvents[i] == null) continue;
				if (touchEvents[i].timestamp < cutoff) continue;
				avgCount += 1;
				avgScale += touchEvents[i].scaleVelocity;
			}
			return (avgCount > 2) ? avgScale / avgCount : 0;
		}

		public final PointF getTouchVelocity() {
			int avgCount = 0;
			PointF avgVel = new PointF();
			long cutoff = SystemClock.uptimeMillis() - 1000;
			for (int i = 0; i<touchEvents.length; i++) {
				if (touchEvents[i] == null) continue;
				if (touchEvents[i].timestamp < cutoff) continue;
				if (touchEvents[i].position == null) continue;
				avgCount += 1;
				avgVel.set(avgVel.x + touchEvents[i].position.x, avgVel.y + touchEvents[i].position.y);
			}
			if (avgCount > 0)
				avgVel.set(avgVel.x / avgCount, avgVel.y / avgCount);

			// Touch velocity needs more than 3 recent samples, which means all 4 slots at the
			// default capacity; otherwise null is returned.
			return (avgCount > 3) ? avgVel : null;
		}

		public final void rememberEvent(TouchMomentum momentum) {
			touchEvents[writeIndex] = momentum;
			writeIndex = (writeIndex + 1) % capacity;
		}

		public static final class TouchMomentum {
			PointF position = new PointF();
			float scaleVelocity;
			float angleVelocity;
			long timestamp;
			public TouchMomentum(PointF newTouch, float scaleVel, float angleVel, TouchMode mode, long newTimeStamp) {
				// The point is copied, so callers may reuse their PointF.
				position.set(newTouch);
				scaleVelocity = scaleVel;
				angleVelocity = angleVel;
				timestamp = newTimeStamp;
			}
		}
	}

	/** Class that holds all of the user-tweakable options for the various gestures. */
	public static class TransformGestureOptions {
		/** The amount of time (in milliseconds), that button zooming will take*/
		protected int zoomToDuration = 900;

		/** A set of settings for setting limits on zooming */
		protected float maxScale = 5.0f;
		protected float minScale = 0.5f;
		protected boolean limitZoom = true;
		protected boolean bounceZoom = false;

		/** A setting to tell the map to limit it's pinching to something that roughly keeps
		 * the map on the bitmaps edges */
		protected boolean limitEdges = false;

		/** Some settings for animated edge wrapping...*/
		protected boolean bounceEdges = true;

		/** Some settings for touch gesture velocity...*/
		protected float maxVelocity = 3000.0f;
		protected float minVelocity = 10.0f;

		/** options for zoom velocity */
		protected boolean allowZoomMomentum = false;
		protected float maxScaleVelocity = 500.0f;
		protected float minScaleVelocity = 5.0f;

		/** options for rotate of velocity */
		protected boolean allowRotationMomentum = false;
		protected float maxRotationVelocity = (float)Math.PI;
		protected float minRotationVelocity = 0.34906584f; // 20 degrees

		/** some tap timing ranges */
		protected long tapTimeMin = 20;
		protected long tapTimeMax = 200;
		protected long longPressMin = 1500;
		protected long doubleTapDelayMax = 200;
		protected long doubleTapRepeatDelay = 500;

		/** help ease into rotation */
		protected boolean useRotationDelay = true;
		protected float rotationDelayAngleLimit = (float)Math.toRadians(10);
		protected float rotationDelayScaleLimit = 0.1f;

		/** make these easier to adjust */
		private float moveTolerance = 0.05f;
		private float scaleTolerance = 1.0f / 200.0f;

		public static TransformGestureOptions OptionsFactory() {
			return new TransformGestureOptions();
		}

		public final float getMaxScale() {
			return this.maxScale;
		}

		public final float getMinScale() {
			return this.minScale;
		}

		public final TransformGestureOptions setMaxScale(float maxScale) {
			this.maxScale = maxScale;
			return this;
		}

		public final TransformGestureOptions setMinScale(float minScale) {
			// A non-positive minimum would make the scale clamps collapse the map, so it falls
			// back to 0.5.
			this.minScale = minScale <= 0 ? 0.5f : minScale;
			return this;
		}
	}

	private static enum TouchMode {
		NONE,
		MULTI_FINGER,
		ONE_FINGER
	}

	// gestureOffset for one-finger pan and multi-touch midpoint pan
	// rotation and scaling are done by matrix multiplication!
	private PointF offset = new PointF();
	/**
	 * The map-to-screen transform is scale, then rotate about the origin, then translate by
	 * offset; offset is where the map origin lands on screen.
	 */
	private float scale = 1.0f;
	private float rotation = 0.0f;
	private Matrix transformMatrix = new Matrix();

	private RectF screenRect = new RectF();
	private RectF viewRect = new RectF();

	// this needs to only be grabbed if you are touching this as to not screw up the state
	// if onTouch is going around - like a paranoid java monitor lock
	private final Lock transformLock = new ReentrantLock();

	// let them save/restore the screen appearance
	private float savedRotation = 0.0f;
	/**
	 * A negative savedScale means nothing is saved; restoreState ignores it.
	 */
	private float savedScale = -1;
	private PointF savedCenter = new PointF();

	// animation related variables for various kinds of zooming needs
	private float scaleAnimTarget = 0.0f;
	private float scaleAnimStart = 0.0f;
	private long scaleAnimStartTime = 0;
	private long scaleAnimEndTime = 0;
	private PointF centerAnimTarget = new PointF();
	private PointF centerAnimStart = new PointF();
	private long centerAnimStartTime = 0;
	private long centerAnimEndTime = 0;
	private float rotationAnimTarget = 0.0f;
	private float rotationAnimStart = 0.0f;
	private long rotationAnimStartTime = 0;
	private long rotationAnimEndTime = 0;

	private TouchMode touchMode = TouchMode.NONE;
	private long lastGestureTime = 0;
	private PointF gestureAnchor = new PointF();
	private PointF gestureStartMidpoint = new PointF();
	private float gestureStartDistance = 0.0f;
	private float gestureStartAngle = 0.0f;
	private int primaryPointerId = 0;
	private int secondaryPointerId = 0;
	private PointF primaryPoint = new PointF();
	private PointF secondaryPoint = new PointF();

	private volatile float velocityX = 0.0f;
	private volatile float velocityY = 0.0f;

	// these attempt to dampen when bouncing off the edge
	private float edgeVelocityX = 0.0f;
	private float edgeVelocityY = 0.0f;
	private boolean edgeBounceActive = false;

	private volatile float scaleVelocity = 0.0f;
	private volatile float angleVelocity = 0.0f;
	private volatile long gestureTimestamp = 0;

	private long lastTapTime = 0;
	private long lastDoubleTapTime = 0;
	private PointF tapPoint = new PointF();
	private PointF downPoint = new PointF();
	private PointF secondaryDownPoint = new PointF();
	private PointF downMidpoint = new PointF();
	private double travelDistance = 0.0;
	private volatile boolean tapPending = false;
	private volatile boolean doubleTapCandidate = false;

	// private instances of stuff to help with preventing spammed events
	private boolean rotationEngaged;
	private boolean scaleEngaged;
	private float accumulatedAngle;
	private float accumulatedScale;

	// some long press event tasks
	private Runnable twoFingerLongPressTask = new Runnable() {
		@Override
		public void run() {
			// Fires only if the finger midpoint is within 20 px of where it was at two-finger
			// down. gestureStartMidpoint is refreshed on every move.
			travelDistance = Math.sqrt(Math.pow(downMidpoint.x - gestureStartMidpoint.x, 2.0) + Math.pow(downMidpoint.y - gestureStartMidpoint.y, 2.0));
			if (travelDistance < 20.0) {
				float[] center = new float[]{gestureStartMidpoint.x, gestureStartMidpoint.y};
				getInverseMatrix().mapPoints(center);
				fireDoubleLongPressOnTiledImageAt(center[0], center[1]);
                logger.d("Firing for multitouch long press");
			}
		}
	};
	private Runnable threeFingerLongPressTask = new Runnable() {
		@Override
		public void run() {
			travelDistance = Math.sqrt(Math.pow(downMidpoint.x - gestureStartMidpoint.x, 2.0) + Math.pow(downMidpoint.y - gestureStartMidpoint.y, 2.0));
			if (travelDistance < 20.0) {
				float[] center = new float[]{gestureStartMidpoint.x, gestureStartMidpoint.y};
				getInverseMatrix().mapPoints(center);
				fireTripleLongPressOnTiledImageAt(center[0], center[1]);
                logger.d("Firing for multitouch long press");
			}
		}
	};
	private PointF singleDownPoint = new PointF();
	private Runnable oneFingerLongPressTask = new Runnable() {
		@Override
		public void run() {
            logger.d("Firing for singletouch long press at position (%f, %f)", singleDownPoint.x, singleDownPoint.y);
			fireSingleLongPressOnTiledImageAt(singleDownPoint.x, singleDownPoint.y);
		}
	};

	private long lastMomentumTime = 0;

	// listener stuff to keep up with gestures
	private TransformGestureListener listener;
	private Matrix lastFiredMatrix = new Matrix();

	private TransformGestureOptions options;
	private MomentumMemory momentum;
	private Handler handler;

	public TransformGestureDetector(TransformGestureListener listener) {
		this(listener, null);
	}

	public TransformGestureDetector(TransformGestureListener listener, TransformGestureOptions options) {
		this.setOptions(options);
		this.listener = listener;
		// new Handler() binds to the calling thread's Looper. The detector must be created on such
		// a thread, and tap and long-press runnables run there.
		this.handler = new Handler();
		this.momentum = new MomentumMemory(4);
	}

	/*==========================================
	----- Momentum work ----- */

	private void recordMomentum(MotionEvent e) {
		doTheMove(e, false);
	}

	/**
	 * With recordMomentum false, this records a velocity sample and applies the movement since
	 * gestureAnchor to offset, scale and rotation. With it true, nothing is moved; the buffered
	 * samples are averaged into the fling velocities and the buffer is cleared.
	 */
	private void doTheMove(MotionEvent e, boolean recordMomentum) {
		// now some things that need to know deltas/times
		float deltaT = (this.gestureTimestamp > 0) ? (e.getEventTime() - this.gestureTimestamp) / 1000.0f : 0.0f;

		// No sample is taken on the first event after a gesture starts (gestureTimestamp 0) or
		// when no time has passed, which also avoids dividing by zero.
		if (deltaT > 0) {
			int primaryIndex = e.findPointerIndex(primaryPointerId);
			int secondaryIndex = e.findPointerIndex(secondaryPointerId);

			if (primaryIndex != MotionEvent.INVALID_POINTER_ID && secondaryIndex != MotionEvent.INVALID_POINTER_ID) {
				PointF newTouchA = new PointF(e.getX(primaryIndex), e.getY(primaryIndex));
				PointF newTouchB = new PointF(e.getX(secondaryIndex), e.getY(secondaryIndex));
				PointF midpoint = new PointF((newTouchB.x + newTouchA.x) / 2.0f, (newTouchB.y + newTouchA.y) / 2.0f);

				// Velocity is anchor minus current over time, so it is positive when the fingers
				// move left or up. Anchor x 100, now 90, deltaT 0.016 s gives 625 px/s. This is
				// why dampenAndApplyMotion subtracts velocity from offset.
				midpoint.set((this.gestureAnchor.x - midpoint.x) / deltaT, (this.gestureAnchor.y - midpoint.y) / deltaT);
				float distance = (float) Math.sqrt(Math.pow(newTouchB.x - newTouchA.x, 2) + Math.pow(newTouchB.y - newTouchA.y, 2));
				float vScale = (distance - this.gestureStartDistance) / deltaT;
				float angle = (float) Math.atan2(newTouchB.y - newTouchA.y, newTouchB.x - newTouchA.x) - this.gestureStartAngle;
				float vAngle = angle / deltaT;
				this.momentum.rememberEvent(new MomentumMemory.TouchMomentum(midpoint, vScale, vAngle, touchMode, e.getEventTime()));

			} else if (primaryIndex != MotionEvent.INVALID_POINTER_ID) {
				PointF momentumAverage = new PointF(e.getX(primaryIndex), e.getY(primaryIndex));
				momentumAverage.set((this.gestureAnchor.x - momentumAverage.x) / deltaT, (this.gestureAnchor.y - momentumAverage.y) / deltaT);
				this.momentum.rememberEvent(new MomentumMemory.TouchMomentum(momentumAverage, 0, 0, touchMode, e.getEventTime()));
			}
		}

		switch (touchMode) {
			case MULTI_FINGER: {
				int primaryIndex = e.findPointerIndex(primaryPointerId);
				int secondaryIndex = e.findPointerIndex(secondaryPointerId);

				// after double-tap, only one finger may actually appear!
				if (primaryIndex < 0 || secondaryIndex < 0) {
					return;
				}
				primaryPoint.set(e.getX(primaryIndex), e.getY(primaryIndex));
				secondaryPoint.set(e.getX(secondaryIndex), e.getY(secondaryIndex));

				// get current values for the transformation
				if (recordMomentum) {
					PointF vTouch = momentum.getTouchVelocity();
					if (vTouch != null) {
						this.velocityX += vTouch.x;
						this.velocityY += vTouch.y;
					}
					this.scaleVelocity += momentum.getScaleVelocity();
					this.angleVelocity += momentum.getAngleVelocity();
					momentum.forgetEvents(); // reset the memory
				} else {
					this.velocityX = this.velocityY = this.angleVelocity = this.scaleVelocity = 0;
					float midX = (secondaryPoint.x + primaryPoint.x) / 2.0f;
					float midY = (secondaryPoint.y + primaryPoint.y) / 2.0f;
					float deltaX = midX - this.gestureAnchor.x;
					float deltaY = midY - this.gestureAnchor.y;

					// find the scale change and angle change
					float distance = (float) Math.sqrt(Math.pow(secondaryPoint.x - primaryPoint.x, 2) + Math.pow(secondaryPoint.y - primaryPoint.y, 2));
					float newScale = distance / gestureStartDistance;
					float deltaS = newScale - 1.0f;
					// scaleTolerance is 1/200, so a distance change over 0.5% (200 px to 201.1 px)
					// cancels the pending multi-finger long presses.
					if (Math.abs(deltaS) > options.scaleTolerance) {
						this.handler.removeCallbacks(twoFingerLongPressTask);
						this.handler.removeCallbacks(threeFingerLongPressTask);
					}

					// we need to negate the scale level, if accumulating...
					if (options.useRotationDelay && !rotationEngaged) {
						// A shrink is folded into the same magnitude as a growth so both
						// directions engage equally. newScale 0.8 adds -(1.25 - 1) = -0.25, and
						// 1.25 adds +0.25. Once scale engages, angle stops accumulating, so
						// rotation cannot engage until the fingers lift and the flags are reset.
						accumulatedScale += (newScale < 1) ? -((1.0f / newScale) - 1.0f) : deltaS;
						if (Math.abs(accumulatedScale) > options.rotationDelayScaleLimit) {
							scaleEngaged = true;
						}
					}

					float angle = (float) Math.atan2(secondaryPoint.y - primaryPoint.y, secondaryPoint.x - primaryPoint.x) - gestureStartAngle;
					if (options.useRotationDelay && !scaleEngaged) {
						accumulatedAngle += angle;
						if (Math.abs(accumulatedAngle) > options.rotationDelayAngleLimit) {
							rotationEngaged = true;
						}
					}

					// The step ratio is clamped so the running scale stays within limits. Scale 4,
					// max 5 and step 1.5 becomes 5 / 4 = 1.25.
					Matrix matrix = new Matrix();
					if (options.limitZoom) {
						float pinchScale = scale * newScale;
						if (pinchScale > options.maxScale) {
							newScale = options.maxScale / scale;
						} else if (pinchScale < options.minScale) {
							newScale = options.minScale / scale;
						}
					}

					// build the matrix transformation
					matrix.setScale(newScale, newScale, midX, midY);
					// Rotation is in radians; Matrix takes degrees, hence the 180 / PI conversions
					// here and elsewhere.
					if (!options.useRotationDelay || (options.useRotationDelay && rotationEngaged)) {
						matrix.postRotate((float) (angle * 180.0f / Math.PI), midX, midY);
					}
					matrix.postTranslate(deltaX, deltaY);

					// apply to image
					float offX = offset.x, offY = offset.y;
					float newPos[] = {offX, offY};
					matrix.mapPoints(newPos);
					scale *= newScale;
					if (!options.useRotationDelay || (options.useRotationDelay && rotationEngaged)) {
						rotation += angle;
					}
					offset.x = newPos[0];
					offset.y = newPos[1];
				}
				break;
			}
			case ONE_FINGER: {
				int primaryIndex = e.findPointerIndex(primaryPointerId);

				// without the primary, the other one cant be giving us any control
				if (primaryIndex < 0) {
					return;
				}
				primaryPoint.set(e.getX(primaryIndex), e.getY(primaryIndex));

				if (recordMomentum) {
					PointF vTouch = momentum.getTouchVelocity();
					if (vTouch != null) {
						this.velocityX += vTouch.x;
						this.velocityY += vTouch.y;
					}
					this.momentum.forgetEvents(); // reset the memory
				} else {
					this.velocityX = this.velocityY = 0;
					float deltaX = primaryPoint.x - gestureAnchor.x;
					float deltaY = primaryPoint.y - gestureAnchor.y;
					this.offset.x += deltaX;
					this.offset.y += deltaY;

					// attempt to prevent a spammed long press event, might want to adjust this if moving drags are being done
					if (Math.abs(deltaX) > options.moveTolerance || Math.abs(deltaY) > options.moveTolerance) {
						this.handler.removeCallbacks(oneFingerLongPressTask);
					}
				}
				break;
			}
			default:
				break;
		}
		applyTransform();
	}

	/* ---- End Momentum ----
	=========================================*/
	private void resetVelocities(TouchMode newMode) {
		// The fall-through is deliberate. NONE and MULTI_FINGER clear all velocities, while
		// ONE_FINGER clears only the pan velocity and keeps zoom and rotation momentum running.
		switch (newMode) {
			case NONE:
			case MULTI_FINGER:
				this.scaleVelocity = this.angleVelocity = 0.0f;
				this.edgeVelocityX = this.edgeVelocityY = 0.0f;
			case ONE_FINGER:
				this.velocityX = this.velocityY = 0.0f;
				break;
		}
	}

	private void beginGesture(TouchMode newMode, MotionEvent event, int[] pointers) {

		// NONE touches nothing, so callers pass null pointers for it.
		switch (newMode) {
			case NONE:
				break;
			case MULTI_FINGER: {
				this.primaryPointerId = pointers[0];
				this.secondaryPointerId = pointers[1];
				int primaryIndex = event.findPointerIndex(this.primaryPointerId);
				int secondaryIndex = event.findPointerIndex(this.secondaryPointerId);

				// just starting the finger down...
				if (primaryIndex >= 0 && secondaryIndex >= 0) {

					// the new gesture start midpoint
					this.primaryPoint.set(event.getX(primaryIndex), event.getY(primaryIndex));
					this.secondaryPoint.set(event.getX(secondaryIndex), event.getY(secondaryIndex));
					this.gestureAnchor.set((this.secondaryPoint.x + this.primaryPoint.x) / 2.0f, (this.secondaryPoint.y + this.primaryPoint.y) / 2.0f);
					this.gestureStartMidpoint.set(this.gestureAnchor);

					// finding the distance between multitouch on touch down
					this.gestureStartDistance = (float) Math.sqrt(Math.pow(this.secondaryPoint.x - this.primaryPoint.x, 2) + Math.pow(this.secondaryPoint.y - this.primaryPoint.y, 2));
					this.gestureStartAngle = (float) Math.atan2(this.secondaryPoint.y - this.primaryPoint.y, this.secondaryPoint.x - this.primaryPoint.x);
					this.gestureTimestamp = event.getEventTime();
				}
				break;
			}
			// The primary id is replaced only if the pointer is present in this event; otherwise
			// the previous gesture state is kept.
			case ONE_FINGER: {
				int primaryIndex = event.findPointerIndex(pointers[0]);

				// just starting the finger down...
				if (primaryIndex >= 0) {
					this.primaryPointerId = pointers[0];
					this.primaryPoint.set(event.getX(primaryIndex), event.getY(primaryIndex));
					this.gestureAnchor.set(this.primaryPoint);
					this.gestureTimestamp = event.getEventTime();
					this.secondaryPointerId = MotionEvent.INVALID_POINTER_ID;
				}
				break;
			}
		}
	}

	private Matrix applyTransform() {
		if (options.limitZoom) {
			// The clamp here also covers momentum and animation changes. With limitZoom off, only
			// adjustScale clamps.
			scale = Math.max(Math.min(scale, options.maxScale), options.minScale);
		}

		Matrix matrix = new Matrix();
		matrix.setScale(scale, scale);
		matrix.postRotate((float) (rotation * 180.0f / Math.PI));
		matrix.postTranslate(offset.x, offset.y);
		this.transformMatrix.set(matrix);
		fireMatrixChanged(matrix);
		return matrix;
	}

	private Matrix getInverseMatrix() {
		Matrix matrix = new Matrix();
		this.transformMatrix.invert(matrix);
		return matrix;
	}

	/**
	 * Centers the display on a location using default zoomToDuration
	 *
	 * @param screenCoord a <code>PointF</code> reference of the view's coord to center on
	 */
	public void adjustCenter(PointF screenCoord) {
		this.adjustCenter(screenCoord, true);
	}

	/**
	 * Centers the display on a location with an optional animation duration.
	 *
	 * @param mapCoord a <code>PointF</code> reference of the <b>map</b>'s coord to center on
	 * @param duration If negative or 0 the center will be "snapped" to the location without animation.
	 *                 Otherwise this is a time in milliseconds of the animation
	 */
	public void adjustCenter(PointF mapCoord, int duration) {
		if (mapCoord == null) {
			return;
		}

		// Snapping cancels any center animation and fling. It maps the point to the screen with
		// the current matrix and shifts offset so the point lands on the screen center.
		if (duration <= 0) {
			this.resetVelocities(TouchMode.NONE);
			this.centerAnimTarget.x = this.centerAnimTarget.y = 0;
			this.centerAnimStart.x = this.centerAnimStart.y = 0;
			this.centerAnimStartTime = this.centerAnimEndTime = 0;
			float[] currentCoord = new float[]{mapCoord.x, mapCoord.y};
			transformMatrix.mapPoints(currentCoord);
			this.offset.x += -currentCoord[0] + screenRect.centerX();
			this.offset.y += -currentCoord[1] + screenRect.centerY();
			this.applyTransform();
			return;
		} else {
			// The animation starts from the map point currently under the screen center;
			// dampenAndApplyMotion advances it.
			PointF center = new PointF(screenRect.centerX(), screenRect.centerY());
			Matrix invert = getInverseMatrix();
			float[] currentCenter = new float[]{center.x, center.y};
			invert.mapPoints(currentCenter);
			this.centerAnimTarget.x = mapCoord.x;
			this.centerAnimTarget.y = mapCoord.y;
			this.centerAnimStart.x = currentCenter[0];
			this.centerAnimStart.y = currentCenter[1];
			centerAnimStartTime = System.currentTimeMillis();
			centerAnimEndTime = centerAnimStartTime + duration;
		}
	}

	public void adjustCenter(PointF mapCoord, boolean animated) {
		this.adjustCenter(mapCoord, animated ? options.zoomToDuration : 0);
	}

	/**
	 * Adjust the rotation of this TransformGestureDetector's view with default duration
	 *
	 * @param rotation the rotation to apply to the display
	 */
	public void adjustRotation(float rotation) {
		this.adjustRotation(rotation, true);
	}

	/**
	 * Sets the rotation of this TransformGestureDetector's map
	 *
	 * @param radians  the rotation to apply to the display
	 * @param duration If negative or 0 the rotation will be "snapped" without animation.
	 *                 Otherwise this is a time in milliseconds of the animation
	 */
	public void adjustRotation(float radians, int duration) {

		// trying to keep these normalized into 0 to 2*PI
		if (Math.abs(rotation) > 2 * Math.PI) {
			// Both angles are normalized into [0, 2π) before comparing, so -π/2 becomes 3π/2.
			rotation = (float) (rotation % (2 * Math.PI));
		}
		if (rotation < 0) rotation += 2 * Math.PI;
		if (Math.abs(radians) > 2 * Math.PI) {
			radians = (float) (radians % (2 * Math.PI));
		}
		if (radians < 0) radians += 2 * Math.PI;

		// early out for no change
		if (radians == rotation) {
			return;
		}

		if (radians == rotation) {
			return;
		} else if (duration <= 0) {
			this.rotationAnimTarget = this.rotationAnimStart = 0;
			this.rotationAnimStartTime = this.rotationAnimEndTime = 0;
			this.rotation = radians;
			this.applyTransform();
		} else {
			this.rotationAnimStart = this.rotation;

			// The animation takes the short way round. From 0.1 to 6.0, the difference of 5.9
			// exceeds π, so the target becomes 6.0 - 2π ≈ -0.283, a turn of 0.383 rad.
			if (Math.abs(rotationAnimStart - radians) > Math.PI) {
				float pivotRotation = (float) (radians + ((radians > rotation) ? -2 : 2) * Math.PI);
				this.rotationAnimTarget = pivotRotation;
			} else {
				this.rotationAnimTarget = radians;
			}
			rotationAnimStartTime = System.currentTimeMillis();
			rotationAnimEndTime = rotationAnimStartTime + duration;
		}
	}

	public void adjustRotation(float radians, boolean animated) {
		adjustRotation(radians, animated ? options.zoomToDuration : 0);
	}

	/**
	 * Set the zoom between this TransformGestureDetector's view with default duration
	 *
	 * @param level the zoom level to apply to the transform matrix
	 */
	public void adjustScale(float level) {
		adjustScale(level, true);
	}

	/**
	 * Sets the zoom for this TransformGestureDetector's map
	 *
	 * @param level    the zoom level to apply to the transform matrix
	 * @param duration If negative or 0 the scale change will be "snapped" without animation.
	 *                 Otherwise this is a time in milliseconds of the animation
	 */
	public void adjustScale(float level, int duration) {
		// The level is always clamped here, whether or not limitZoom is set. An unchanged level
		// returns early and leaves any running animation alone.
		float roundedScale = Math.max(Math.min(level, options.maxScale), options.minScale);
		if (this.scale == roundedScale) {
			return;
		}
		if (duration <= 0) {
			this.scaleAnimTarget = this.scaleAnimStart = 0;
			this.scaleAnimStartTime = this.scaleAnimEndTime = 0;
			this.scale = roundedScale;
			this.applyTransform();
		} else {
			this.scaleAnimStart = this.scale;
			this.scaleAnimTarget = roundedScale;
			this.scaleAnimStartTime = System.currentTimeMillis();
			this.scaleAnimEndTime = this.scaleAnimStartTime + duration;
		}
	}

	public void adjustScale(float level, boolean animated) {
		adjustScale(level, animated ? options.zoomToDuration : 0);
	}

	/**
	 * Dampens stored velocities and applies them to the map transformation.
	 * This must be called in a timer-like basis (10+ ms), in order for the view/map to
	 * continue it's momentum past a single touch sequence.
	 */
	public void dampenAndApplyMotion() {

		// this is too expensive to check before continuing, because it can be spammed
		//  and lock out the onTouch from using the lock - we need that lock if we care about stability.
		//  - so only try if we are not already grabbed, as only onTouch needs it
		if (this.transformLock.tryLock()) {
			try {
				if (this.viewRect.isEmpty() || this.screenRect.isEmpty())
					return;

				// On the first frame after a reset, time is measured from the last gesture
				// timestamp. MotionEvent times and uptimeMillis share a clock, so the two can be
				// subtracted.
				if (lastMomentumTime == 0) {
					lastMomentumTime = (gestureTimestamp > 0) ? gestureTimestamp : SystemClock.uptimeMillis();
				}
				float deltaT = (SystemClock.uptimeMillis() - lastMomentumTime) / 1000.0f;
				float angle = 0.0f;
				float newScale = 1.0f;
				float touchVelSquared, h;
				float[] newPos = new float[2];
				Matrix matrix = new Matrix();
				float anchorX, anchorY;

				//----- Do movement/bounce things (move acceleration)
				switch (touchMode) {
					case NONE:
						// Despite its name, touchVelSquared holds the speed magnitude, because the
						// square root is taken.
						touchVelSquared = (float) Math.sqrt((velocityX * velocityX) + (velocityY * velocityY));

						// do a check if the bounds are inside the bitmaps and make sure you stay there (animated wrapping)
						if (options.bounceEdges && !edgeBounceActive) {

							matrix.set(transformMatrix);
							RectF mapRect = new RectF(this.viewRect);
							matrix.mapRect(mapRect);

							// keep their actual velocity so we can adjust...
							float edgeSpeed = (float) Math.sqrt((edgeVelocityX * edgeVelocityX) + (edgeVelocityY * edgeVelocityY));

							// add an indent so that our wrapping animation doesn't take forever...
							RectF compareRect = new RectF(this.screenRect);
							// Insetting 40% per side leaves the central 20% of the screen. For
							// 1000x800, that is a 200x160 box. Bouncing starts only when the
							// mapped view no longer covers that box.
							compareRect.inset(compareRect.width() * 0.4f, compareRect.height() * 0.4f);
							if (!mapRect.contains(compareRect)) {
								// do we currently have edge velocity moving in the opposite direction?
								float distX = mapRect.centerX() - this.screenRect.centerX();
								float distY = mapRect.centerY() - this.screenRect.centerY();
								float mag = (float) Math.sqrt((distX * distX) + (distY * distY));
								distX /= mag;
								distY /= mag;
								// Directions are coded by dominant axis: 1 is +x, 3 is -x, 2 is
								// +y, 0 is -y. If the pull direction differs from the current edge
								// velocity's direction, the bounce is marked active and stops
								// pulling until a touch resets edgeBounceActive.
								int direction = (Math.abs(distX) > Math.abs(distY)) ? ((distX > 0) ? 1 : 3) : ((distY > 0) ? 2 : 0);
								int oldDirection = (Math.abs(edgeVelocityX) > Math.abs(edgeVelocityY)) ? ((edgeVelocityX > 0) ? 1 : 3) : ((edgeVelocityY > 0) ? 2 : 0);
								boolean oppositeDirection = !(edgeVelocityX == 0.0f && edgeVelocityY == 0.0f) && direction != oldDirection;

								// are we already at break-away velocity?
								if (oppositeDirection) {
									edgeBounceActive = true;
									this.edgeVelocityX = this.edgeVelocityY = 0.0f;
								} else {
									// When the map and screen centers coincide, mag is 0 and the
									// division gives NaN; the pull is then zeroed.
									if (Float.isNaN(distX)) {
										distX = 0.0f;
										distY = 0.0f;
									}

									// use a speed difference for assimilating to a balance point
									if ((touchVelSquared > 0) && (touchVelSquared < options.maxVelocity / 4.0f)) {
										// Edge velocity is subtracted from offset, so a positive
										// distX (map center right of the screen center) moves the
										// map left, back toward the center. The pull speed is the
										// fling speed, capped at maxVelocity / 4 (750 by default).
										edgeVelocityX = distX * touchVelSquared;
										edgeVelocityY = distY * touchVelSquared;
									} else {
										edgeVelocityX = distX * options.maxVelocity / 4.0f;
										edgeVelocityY = distY * options.maxVelocity / 4.0f;
									}
								}
								this.velocityX = this.velocityY = 0.0f;
							} else if (edgeSpeed > 0.0f) {
								// Back inside the box, edge speed decays. Below minVelocity * 4
								// (40 px/s), it is handed to the ordinary fling velocity and
								// cleared.
								if (edgeSpeed < options.minVelocity * 4.0f) {
									this.velocityX += edgeVelocityX;
									this.velocityY += edgeVelocityY;
									this.edgeVelocityX = this.edgeVelocityY = 0.0f;
								} else {
									// The linear decay is 0.8 * maxVelocity per second, 2400 px/s²
									// by default. At 1200 px/s and deltaT 0.016, speed drops by
									// 38.4 to 1161.6, and direction is kept by scaling both
									// components by the same ratio.
									double remainingSpeed = edgeSpeed - Math.min(options.maxVelocity * 0.8f * deltaT, edgeSpeed);
									double ratio = remainingSpeed / edgeSpeed;
									edgeVelocityX = (float) (edgeVelocityX * ratio);
									edgeVelocityY = (float) (edgeVelocityY * ratio);
								}
							}
						} else {
							edgeVelocityY = edgeVelocityX = 0.0f;
						}

						// do standard velocities for the remaining vel (and bounce)
						if (this.velocityX != 0 || this.velocityY != 0) {
							touchVelSquared = (float) Math.sqrt((velocityX * velocityX) + (velocityY * velocityY));
							if (touchVelSquared > options.maxVelocity) {
								this.velocityX = this.velocityX * options.maxVelocity / touchVelSquared;
								this.velocityY = this.velocityY * options.maxVelocity / touchVelSquared;
								touchVelSquared = options.maxVelocity;
							} else if (touchVelSquared < options.minVelocity) {
								// Speeds under minVelocity (10 px/s) stop outright, so the fling
								// does not creep forever.
								this.velocityX = this.velocityY = touchVelSquared = 0.0f;
							}

							if (touchVelSquared > 0) {
								double remainingSpeed = touchVelSquared - Math.min(options.maxVelocity * 0.8f * deltaT, touchVelSquared);
								double ratio = remainingSpeed / touchVelSquared;
								velocityX = (float) (velocityX * ratio);
								velocityY = (float) (velocityY * ratio);
							}
						}

						// take the remainder of both bounce and fling into this particular delta
						offset.x -= velocityX * deltaT + edgeVelocityX * deltaT;
						offset.y -= velocityY * deltaT + edgeVelocityY * deltaT;
					// NONE falls through on purpose, so flings also get zoom and rotation
					// momentum, pivoting on the last gestureAnchor.
					case ONE_FINGER:
						// this is similar to the code that is used in doTheMove()
						anchorX = this.gestureAnchor.x;
						anchorY = this.gestureAnchor.y;
						if (touchMode == TouchMode.ONE_FINGER) {
							edgeBounceActive = false;
						}

						if (options.allowZoomMomentum) {
							if (scaleVelocity != 0.0f) {
								// limit the scale velocity
								float maxDesired = options.maxScaleVelocity / 2.0f;
								float minDesired = options.minScaleVelocity / 2.0f;

								if (Math.abs(scaleVelocity) > maxDesired) {
									scaleVelocity = (scaleVelocity > 0) ? maxDesired : -maxDesired;
								} else if (Math.abs(scaleVelocity) < minDesired) {
									scaleVelocity = 0;
								}

								// so as to relax them...
								if (Math.abs(scaleVelocity) > 0) {
									h = Math.abs(scaleVelocity);
									scaleVelocity = scaleVelocity * ((h - Math.min(maxDesired * 0.8f * deltaT, h)) / h);
								}

								// The velocity becomes a per-frame ratio around 200. At v 100 and
								// deltaT 0.02, the ratio is (2 + 200) / 200 = 1.01. abs keeps the
								// ratio positive for large negative steps.
								newScale = (scaleVelocity * deltaT + 200.0f) / 200.0f;
								newScale = Math.abs(newScale);
							}
							if (options.bounceZoom && (scale < options.minScale || scale > options.maxScale)) {
								h = Math.abs(scaleVelocity);
								// Out of range, zDest is +300 below minScale and -300 above
								// maxScale, so scaleVelocity becomes ±600. At deltaT 0.02, that
								// gives a ratio of 1.06 or 0.94 per frame. This only runs when
								// allowZoomMomentum is on.
								float zDest = (h > 0) ? ((scale < options.minScale) ? 300 : -300) : ((scale < options.minScale) ? 300 : -300);
								scaleVelocity = 200 * zDest / 100;
								newScale = (scaleVelocity * deltaT + 200.0f) / 200.0f;
								newScale = Math.abs(newScale);
							}
						}

						if (options.allowRotationMomentum && angleVelocity != 0.0f) {
							if (Math.abs(angleVelocity) > options.maxRotationVelocity) {
								angleVelocity = (angleVelocity > 0) ? options.maxRotationVelocity : -options.maxRotationVelocity;
							} else if (Math.abs(angleVelocity) < options.minRotationVelocity) {
								angleVelocity = 0;
							}
							if (Math.abs(angleVelocity) > 0) {
								h = Math.abs(angleVelocity);
								angleVelocity = angleVelocity * ((h - Math.min(options.maxRotationVelocity * 0.8f * deltaT, h)) / h);
							}
							angle = deltaT * angleVelocity;
						}

						if (options.limitZoom) {
							float pinchScale = scale * newScale;
							if (pinchScale > options.maxScale) {
								newScale = options.maxScale / scale;
							} else if (pinchScale < options.minScale) {
								newScale = options.minScale / scale;
							}
						}

						// build the matrix transformation
						matrix.setScale(newScale, newScale, anchorX, anchorY);
						matrix.postRotate((float) (angle * 180.0f / Math.PI), anchorX, anchorY);

						// apply to image
						newPos[0] = offset.x;
						newPos[1] = offset.y;
						matrix.mapPoints(newPos);
						scale *= newScale;
						rotation += angle;
						offset.x = newPos[0];
						offset.y = newPos[1];
						break;
					case MULTI_FINGER:
						// While two fingers are down, no momentum or animation steps run, and the
						// decay clock restarts when they lift.
						lastMomentumTime = 0; // reset relaxing time
						edgeBounceActive = false;
						return;
				}
				lastMomentumTime = SystemClock.uptimeMillis();
				this.applyTransform();

				//----- Do zoom animation separately from motion
				long now;
				now = System.currentTimeMillis();
				// Animations use currentTimeMillis, matching the start times set in adjust*. A
				// start time of 0 means the animation is idle. Past its end, the animation jumps
				// to its target and goes idle.
				if (scaleAnimStartTime != 0 && now > scaleAnimEndTime) {
					newScale = scaleAnimTarget / scale;
					scaleAnimStartTime = 0;
				} else if (scaleAnimStartTime != 0 && now < scaleAnimEndTime) {
					h = easeOut(now - scaleAnimStartTime, scaleAnimStart, (scaleAnimTarget - scaleAnimStart), scaleAnimEndTime - scaleAnimStartTime);
					// The eased value is turned into a ratio against the current scale, so it
					// composes with any momentum already applied this frame.
					newScale = h / scale;
				} else {
					newScale = 1.0f;
				}

				//----- Do rotation animation separately from motion
				if (rotationAnimStartTime != 0 && now > rotationAnimEndTime) {
					angle = rotationAnimTarget - this.rotation;
					rotationAnimStartTime = 0;
				} else if (rotationAnimStartTime != 0 && now < rotationAnimEndTime) {
					h = easeOut(now - rotationAnimStartTime, rotationAnimStart, (rotationAnimTarget - rotationAnimStart), rotationAnimEndTime - rotationAnimStartTime);
					angle = h - this.rotation;
				} else {
					angle = 0;
				}

				//----- Do center animation separately from motion
				float[] currentCoord = new float[]{0, 0};
				// The center animation interpolates in map coordinates. Each frame, the
				// interpolated point is mapped through the current matrix and the offset is
				// shifted to put it at the screen center.
				if (centerAnimStartTime != 0 && now > centerAnimEndTime) {
					currentCoord[0] = centerAnimTarget.x;
					currentCoord[1] = centerAnimTarget.y;
					this.transformMatrix.mapPoints(currentCoord);
					this.offset.x += -currentCoord[0] + this.screenRect.centerX();
					this.offset.y += -currentCoord[1] + this.screenRect.centerY();
					centerAnimStartTime = 0;
				} else if (centerAnimStartTime != 0 && now < centerAnimEndTime) {
					float x = easeOut(now - centerAnimStartTime, centerAnimStart.x, (centerAnimTarget.x - centerAnimStart.x), centerAnimEndTime - centerAnimStartTime);
					float y = easeOut(now - centerAnimStartTime, centerAnimStart.y, (centerAnimTarget.y - centerAnimStart.y), centerAnimEndTime - centerAnimStartTime);
					currentCoord[0] = x;
					currentCoord[1] = y;
					this.transformMatrix.mapPoints(currentCoord);
					this.offset.x += -currentCoord[0] + this.screenRect.centerX();
					this.offset.y += -currentCoord[1] + this.screenRect.centerY();
				}

				// Animated zoom and rotation pivot on the screen center, unlike gestures, which
				// pivot on the fingers.
				matrix.setScale(newScale, newScale, this.screenRect.centerX(), this.screenRect.centerY());
				matrix.postRotate((float) (angle * 180.0f / Math.PI), screenRect.centerX(), screenRect.centerY());
				newPos[0] = offset.x;
				newPos[1] = offset.y;
				matrix.mapPoints(newPos);
				scale *= newScale;
				rotation += angle;
				offset.x = newPos[0];
				offset.y = newPos[1];
				this.applyTransform();
			} finally {
				this.transformLock.unlock();
			}
		}
	}

	/**
	 * Sets the touch options that this gesture detection will use.  See the
	 * TransformGestureOptions class to adjust operations, timings, limits, etc.
	 *
	 * @param options a TransformGestureOptions object
	 */
	public void setOptions(TransformGestureOptions options) {
		// A null argument installs the default options.
		this.options = (options == null) ? TransformGestureOptions.OptionsFactory() : options;
	}

	public TransformGestureOptions getOptions() {
		return this.options;
	}

	public void saveState() {
		RectF viewRect = new RectF();
		RectF screenRect = new RectF();
		this.getViewRect(viewRect);
		this.getScreenRect(screenRect);

		if ( screenRect.width() <= 0 || screenRect.height() <= 0 ||
			viewRect.width() <= 0 || viewRect.height() <= 0) {
			return;
		}

		this.savedRotation = this.getCurrentRotation();
		// The saved scale is relative to how the view spans the screen's shorter side, so a
		// rotated screen keeps a comparable zoom. View 2000 wide, scale 0.5 and screen 1000 wide
		// gives 1.0.
		float newScale = (screenRect.width() <= screenRect.height())
				? (viewRect.width() * this.getCurrentScale()) / screenRect.width()
				: (viewRect.height() * this.getCurrentScale()) / screenRect.height();
		this.savedScale = newScale;
		// The saved center is in map coordinates, so it survives a change of screen size.
		float pos[] = {this.screenRect.centerX(), this.screenRect.centerY()};
		Matrix matrix = this.getInverseMatrix();
		matrix.mapPoints(pos);
		this.savedCenter.set(pos[0], pos[1]);
	}

	public void restoreState() {
		// don't do a restore until a save has been done
		if (this.savedScale <= 0) {
			return;
		}

		RectF viewRect = new RectF();
		RectF screenRect = new RectF();
		this.getViewRect(viewRect);
		this.getScreenRect(screenRect);

		if ( screenRect.width() <= 0 || screenRect.height() <= 0 ||
			viewRect.width() <= 0 || viewRect.height() <= 0) {
			return;
		}

		// Rotation and scale are snapped before the center, because centering maps the point
		// through the resulting matrix. The save is consumed below, so each save restores once.
		this.adjustRotation(this.savedRotation, false);
		float newScale = (screenRect.width() <= screenRect.height())
				? (screenRect.width() * this.savedScale) / viewRect.width()
				: (screenRect.height() * this.savedScale) / viewRect.height();
		this.adjustScale(newScale, false);
		this.adjustCenter(this.savedCenter, false);

		// reset the state
		this.savedScale = -1;
		this.savedRotation = 0.0f;
		this.savedCenter.set(0, 0);
	}


	public final float getCurrentScale() {
		return this.scale;
	}

	public final float getCurrentRotation() {
		return this.rotation;
	}

	public final PointF getCurrentOffset() {
		return new PointF(this.offset.x, this.offset.y);
	}

	public Matrix getMapToScreenMatrix() {
		// This rebuilds the matrix, so it can clamp scale and fire onTransformChange.
		return applyTransform();
	}

	public final void setViewRect(RectF rect) {
		this.viewRect.set(rect);
	}

	public final void getViewRect(RectF rect) {
		rect.set(this.viewRect);
	}

	public final void setScreenRect(RectF rect) {
		this.screenRect.set(rect);
	}

	public final void getScreenRect(RectF rect) {
		rect.set(this.screenRect);
	}

	/**
	 * Is the map in the middle of an animation (like from double-taps, or button presses)
	 *
	 * @return whether there is an ongoing animation
	 */
	public boolean isAnimating() {
		return scaleAnimStartTime != 0 || centerAnimStartTime != 0 || rotationAnimStartTime != 0;
	}

	/**
	 * We have a large conditional for the ON_TOUCH implementation. Try
	 * and keep up with what is changing here...
	 * If you don't understand the logic, make sure you have a good reason for changing
	 * things, especially with regards to multi-touches and pointers.
	 *
	 * @param e the MotionEvent being passed in
	 * @return whether the event was consumed or not
	 */
	public boolean onTouchEvent(MotionEvent e, boolean doMomentum, boolean forceTap) {

		try {
			this.transformLock.lock();

			// event marshalling
			int pointerIndex = (e.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
			// The pointer index is taken from the action bits; it is 0 for ACTION_DOWN and
			// ACTION_UP.
			int maskedAction = e.getAction() & MotionEvent.ACTION_MASK;

			int pointerCount = e.getPointerCount();
			float x, y, x2, y2;

			switch (maskedAction) {
				case MotionEvent.ACTION_POINTER_UP:
				case MotionEvent.ACTION_UP:

					// According to android doc, "both" can happen... so we must test both, indicated by the
					// existence of the index id in the pointers
					switch (touchMode) {
						case NONE:
							break;
						case MULTI_FINGER:
							// are they messing with a different pointer???
							if ((e.findPointerIndex(primaryPointerId) != pointerIndex) && (e.findPointerIndex(secondaryPointerId) != pointerIndex)) {
								// Lifting any pointer other than the two tracked ones leaves the
								// gesture unchanged.
								return true;
							}

							// check for a secondary pointer
							if (e.findPointerIndex(secondaryPointerId) < 0 || e.findPointerIndex(primaryPointerId) < 0) {
								return true;
							}
							this.rotationEngaged = false;
							this.scaleEngaged = false;
							this.accumulatedAngle = this.accumulatedScale = 0.0f;
							this.handler.removeCallbacks(twoFingerLongPressTask);
							this.handler.removeCallbacks(threeFingerLongPressTask);

							// record momentum data before altering the states...
							if (doMomentum) doTheMove(e, true);
							// lastGestureTime marks the end of a two-finger gesture, so a
							// single-finger up shortly after it can be read as a two-finger tap.
							lastGestureTime = e.getEventTime();

							// get delta of travel from both pointers...
							x = e.getX(e.findPointerIndex(primaryPointerId));
							y = e.getY(e.findPointerIndex(primaryPointerId));
							x2 = e.getX(e.findPointerIndex(secondaryPointerId));
							y2 = e.getY(e.findPointerIndex(secondaryPointerId));
							travelDistance = Math.sqrt(Math.pow(x - downPoint.x, 2.0) + Math.pow(y - downPoint.y, 2.0))
									+ Math.sqrt(Math.pow(x2 - secondaryDownPoint.x, 2.0) + Math.pow(y2 - secondaryDownPoint.y, 2.0));
							// The mean distance each finger moved from its down point; under 20
							// px, the gesture counts as a two-finger tap.
							travelDistance = travelDistance / 2.0;

							// continue to one-finger mode, which is just a matter of removing the lifted pointer finger
							touchMode = TouchMode.ONE_FINGER;
							// The remaining tracked finger continues as a one-finger pan.
							int[] pointers = new int[]{(e.getPointerId(pointerIndex) == primaryPointerId) ? secondaryPointerId : primaryPointerId};
							beginGesture(touchMode, e, pointers);
							break;

						case ONE_FINGER:
							this.handler.removeCallbacks(oneFingerLongPressTask);
							// are they messing with a different pointer???
							if (e.findPointerIndex(primaryPointerId) < 0) {
								return true;
							}

							long tapDuration = e.getEventTime() - e.getDownTime();

							// do a short tap...
							if (forceTap) {
								// forceTap supplies a duration of tapTimeMin + 1 (21 ms) when the
								// event has no usable down time, so the window check below passes.
								if (tapDuration == 0 || e.getDownTime() == 0)
									tapDuration = options.tapTimeMin + 1;
							}
							x = e.getX(e.findPointerIndex(primaryPointerId));
							y = e.getY(e.findPointerIndex(primaryPointerId));
							double moveDistance = Math.sqrt(Math.pow(x - downPoint.x, 2.0) + Math.pow(y - downPoint.y, 2.0));
							this.lastTapTime = 0;

							// A tap lasts strictly between tapTimeMin and tapTimeMax (20 and 200
							// ms). It must also move under 10 px, or end within tapTimeMax of a
							// two-finger gesture whose fingers averaged under 20 px of travel.
							if (tapDuration > options.tapTimeMin && tapDuration < options.tapTimeMax &&
									(moveDistance < 10.0 ||
											(e.getEventTime() - lastGestureTime < options.tapTimeMax &&
													travelDistance < 20.0))) {
								this.lastTapTime = e.getEventTime();
								if ((e.getEventTime() - lastGestureTime) < options.tapTimeMax) {
									this.tapPoint.set(this.gestureStartMidpoint);
								} else {
									this.tapPoint.set(x, y);
								}
								// The decision is delayed by doubleTapDelayMax so a second touch
								// down can mark doubleTapCandidate first. tapPending keeps only
								// one such runnable queued.
								if (!tapPending) {
									tapPending = true;
									final long tapTime = e.getEventTime();
									handler.postDelayed(new Runnable() {
										@Override
										public void run() {
											float pos[] = {TransformGestureDetector.this.tapPoint.x, TransformGestureDetector.this.tapPoint.y};
											TransformGestureDetector.this.getInverseMatrix().mapPoints(pos);
											// The tap point is mapped to map coordinates when the
											// runnable fires, using the matrix at that moment.
											if (!doubleTapCandidate) {
												if ((tapTime - TransformGestureDetector.this.lastGestureTime) < TransformGestureDetector.this.options.tapTimeMax) {
													TransformGestureDetector.this.fireTwoFingerSingleTapOnTiledImageAt(pos[0], pos[1]);
												} else {
													TransformGestureDetector.this.fireSingleTapOnTiledImageAt(pos[0], pos[1]);
												}
											} else {
												// Double taps closer together than
												// doubleTapRepeatDelay (500 ms) are ignored, though
												// the time is still recorded.
												if ((TransformGestureDetector.this.lastDoubleTapTime + TransformGestureDetector.this.options.doubleTapRepeatDelay) < tapTime) {
													TransformGestureDetector.this.fireDoubleTapOnTiledImageAt(pos[0], pos[1]);
												}
												TransformGestureDetector.this.lastDoubleTapTime = tapTime;
                                            }

                                            TransformGestureDetector.this.lastTapTime = 0;
											TransformGestureDetector.this.tapPending = false;
										}
									}, options.doubleTapDelayMax);
								}
							}

							if (doMomentum) doTheMove(e, true);
							touchMode = TouchMode.NONE;
							beginGesture(touchMode, e, null);
							break;
					}
					return true;

				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_POINTER_DOWN:

					// start of a gesture
					switch (pointerCount) {
						case 1:
							touchMode = TouchMode.ONE_FINGER;

							// see if we need to recognize a double-tap
							doubleTapCandidate = lastTapTime > 0 && lastTapTime > e.getEventTime() - options.doubleTapDelayMax;
                            // A down within doubleTapDelayMax (200 ms) of a recognized tap makes
                            // the pending tap fire as a double tap.
                            downPoint.set(e.getX(pointerIndex), e.getY(pointerIndex));
							float[] downMap = new float[]{downPoint.x, downPoint.y};
							Matrix matrix = this.getInverseMatrix();
							matrix.mapPoints(downMap);
							this.fireOnDownAt(downMap[0], downMap[1]);

							this.resetVelocities(touchMode);
							beginGesture(touchMode, e, new int[]{e.getPointerId(pointerIndex)});

							// save off the down point for the long press
							this.singleDownPoint.set(downMap[0], downMap[1]);

							// see if we 'might' have a long press going on
							if ((e.getEventTime() - e.getDownTime()) < options.tapTimeMax) {
								// For a fresh ACTION_DOWN, event and down times are equal, so the
								// long press is always queued. Any pan step over moveTolerance, or
								// a second finger, cancels it.
								handler.postDelayed(oneFingerLongPressTask, options.longPressMin);
							}
							break;
						case 2:
							this.handler.removeCallbacks(oneFingerLongPressTask);
							// The pending move is applied in the current mode before switching.
							// The first finger stays primary, and the new finger becomes
							// secondary.
							if (doMomentum) recordMomentum(e);
							touchMode = TouchMode.MULTI_FINGER;
							this.resetVelocities(touchMode);
							beginGesture(touchMode, e, new int[]{this.primaryPointerId, e.getPointerId(pointerIndex)});
                            secondaryDownPoint.set(e.getX(pointerIndex), e.getY(pointerIndex));
							downMidpoint.set((downPoint.x + secondaryDownPoint.x) / 2.0f, (downPoint.y + secondaryDownPoint.y) / 2.0f);

							// see if we 'might' have a long press going on
							if ((e.getEventTime() - e.getDownTime()) < options.tapTimeMax) {
								handler.postDelayed(twoFingerLongPressTask, options.longPressMin);
							}
							break;
						case 3:
							// A third finger replaces the secondary pointer and cancels both one-
							// and two-finger long presses.
							handler.removeCallbacks(oneFingerLongPressTask);
							handler.removeCallbacks(twoFingerLongPressTask);
							if (doMomentum) recordMomentum(e);
							touchMode = TouchMode.MULTI_FINGER;
							this.resetVelocities(touchMode);
							beginGesture(touchMode, e, new int[]{this.primaryPointerId, e.getPointerId(pointerIndex)});
                            secondaryDownPoint.set(e.getX(pointerIndex), e.getY(pointerIndex));
							downMidpoint.set((downPoint.x + secondaryDownPoint.x) / 2.0f, (downPoint.y + secondaryDownPoint.y) / 2.0f);

							// see if we 'might' have a long press going on
							if ((e.getEventTime() - e.getDownTime()) < options.tapTimeMax) {
								handler.postDelayed(threeFingerLongPressTask, options.longPressMin);
							}
							break;
						default:
							// With four or more fingers, only the pending move is applied; the
							// mode is left unchanged.
							if (doMomentum) recordMomentum(e);
					}
					return true;

				case MotionEvent.ACTION_MOVE:
					// apply the move, then restart the gesture from the current pointer positions
					if (doMomentum) recordMomentum(e);
					// Each move is applied relative to the anchor, and then beginGesture sets the
					// anchor, start distance, start angle and timestamp to the current pointers.
					// Pan, pinch ratio and angle are therefore per-step deltas, not totals since
					// touch down. When doMomentum is false, moves are neither applied nor
					// recorded.
					beginGesture(touchMode, e, new int[]{primaryPointerId, secondaryPointerId});
					return true;

				case MotionEvent.ACTION_CANCEL:
					// force the momentum velocities to be applied if we cancel
					if (doMomentum) recordMomentum(e);
					// The last move is applied before stopping, and any fling velocity already set
					// keeps running in NONE.
					touchMode = TouchMode.NONE;
					beginGesture(touchMode, e, null);
					return true;
			}
			return true;
		} finally {
			this.transformLock.unlock();
		}
	}

	// dispatch methods
	protected final void fireMatrixChanged(Matrix matrix) {
		// The listener only hears about real changes; the matrix values are copied so later edits
		// to the argument do not affect the comparison.
		if (lastFiredMatrix.equals(matrix)) {
			return;
		}

		this.lastFiredMatrix.set(matrix);
		if (this.listener != null) {
			this.listener.onTransformChange(matrix);
		}
	}

	protected final void fireOnDownAt(float x, float y) {
		if (this.listener != null) {
			this.listener.onDown(x, y);
		}
	}


	protected final void fireTwoFingerSingleTapOnTiledImageAt(float x, float y) {
		if (this.listener != null) {
			this.listener.onTwoFingerTap(x, y);
		}
	}

	protected final void fireSingleTapOnTiledImageAt(float x, float y) {
		if (this.listener != null) {
			this.listener.onTap(x, y);
		}
	}

	protected final void fireDoubleTapOnTiledImageAt(float x, float y) {
		if (this.listener != null) {
			this.listener.onDoubleTap(x, y);
		}
	}

	protected final void fireSingleLongPressOnTiledImageAt(float x, float y) {
		if (this.listener != null) {
			this.listener.onOneFingerLongPress(x, y);
		}
	}

	protected final void fireDoubleLongPressOnTiledImageAt(float x, float y) {
		if (this.listener != null) {
			this.listener.onTwoFingerLongPress(x, y);
		}
	}

	protected final void fireTripleLongPressOnTiledImageAt(float x, float y) {
		if (this.listener != null) {
			this.listener.onThreeFingerLongPress(x, y);
		}
	}

}
