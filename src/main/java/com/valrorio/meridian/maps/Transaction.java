package com.valrorio.meridian.maps;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Represents a change to be made to MeridianMapView's markers. A transaction has a type that indicates the type of
 * change that is to be made. Transactions are built using the {@link Builder Transaction.Builder} class.
 */
public class Transaction
{
	/**
	 * Atomic so transactions built on different threads still get distinct ids.
	 */
	private static AtomicLong idCounter = new AtomicLong(0);

	/**
	 * The possible types of transactions to occur.
	 */
	public enum Type
	{
		/** Signifies that the change involves marker objects becoming visible. */
		UPDATE,

		/** Signifies that the change involves marker objects becoming not visible. */
		REMOVE,

		/**
		 * Signifies that the marker objects' content needs to change, but the markers remain visible the entire time.
		 */
		INVALIDATE
	}

	/**
	 * The listener interface for callbacks as a transaction progresses.
	 */
	public interface Listener
	{
		/**
		 * Callback invoked after a transaction animation is complete but before the transaction is complete.
		 */
		void onTransactionAnimationComplete();

		/**
		 * Callback invoked when a transaction is canceled.
		 */
		void onTransactionCanceled();

		/**
		 * Callback invoked when a transaction is complete.
		 */
		void onTransactionComplete();

		/**
		 * Callback invoked when a transaction fails.
		 */
		void onTransactionFailed();
	}

	private long animationDuration = 500;
	private Listener listener;
	private final List<Marker> markers = new ArrayList<>();
	private final long id;
	private Type type;

	private Transaction()
	{
		type = Type.UPDATE;
		id = idCounter.incrementAndGet();
	}

	/**
	 * Gets the duration this transaction animation takes to complete.
	 *
	 * @return The duration this transaction takes to complete animation, in milliseconds.
	 */
	public long getAnimationDuration()
	{
		return animationDuration;
	}

	/**
	 * Gets the ID for this transaction.
	 *
	 * @return The ID for this transaction.
	 */
	public long getId()
	{
		return id;
	}

	/**
	 * Gets the listener for this transaction.
	 *
	 * @return The listener for this transaction.
	 */
	@Nullable
	public Listener getListener()
	{
		return listener;
	}

	/**
	 * Gets the array of Markers involved in context with the transaction. Can be null if there are no markers associated
	 * with this transaction.
	 *
	 * @return The array of Markers involved in context with the transaction.
	 */
	@Nullable
	public Marker[] getMarkers()
	{
		// Returns null rather than an empty array when no markers were added, and a new array copy
		// otherwise.
		if (markers.size() <= 0)
		{
			return null;
		}

		Marker[] ret = new Marker[markers.size()];
		markers.toArray(ret);
		return ret;
	}

	/**
	 * Gets the type of transaction.
	 *
	 * @return The type of transaction.
	 */
	public Type getType()
	{
		return type;
	}

	/**
	 * Whether the transaction should be animated.
	 *
	 * @return <b>True</b> if the transaction should be animated, <b>false</b> otherwise.
	 */
	public boolean isAnimated()
	{
		// A duration of 0 still counts as animated here, although setAnimated(false) stores 0.
		return animationDuration >= 0;
	}

	/**
	 * Used to construct a Transaction instance.
	 */
	public static class Builder
	{
		/**
		 * build returns this same instance, so calls made after build still change it.
		 */
		private final Transaction transaction = new Transaction();

		/**
		 * Adds a marker to this transaction.
		 *
		 * @param marker The marker to add.
		 * @return A reference to the Builder.
		 */
		@NonNull
		public Builder addMarker(@NonNull Marker marker)
		{
			transaction.markers.add(marker);
			return this;
		}

		/**
		 * Adds a list of markers to this transaction.
		 *
		 * @param markers The list of markers to add.
		 * @return A reference to the Builder.
		 */
		@NonNull
		public Builder addMarkers(@NonNull Collection<Marker> markers)
		{
			transaction.markers.addAll(markers);
			return this;
		}

		/**
		 * Signals that the Transaction is complete.
		 *
		 * @return The Transaction object.
		 */
		@NonNull
		public Transaction build()
		{
			return transaction;
		}

		/**
		 * Gets the current number of markers in this transaction.
		 *
		 * @return The current number of markers in this transaction.
		 */
		public long getSize()
		{
			return transaction.markers.size();
		}

		/**
		 * Sets whether the transaction animates.
		 *
		 * @param set <b>True</b> for the transaction to animate, <b>false</b> otherwise.
		 * @return A reference to the Builder.
		 */
		@NonNull
		public Builder setAnimated(boolean set)
		{
			// Turning animation on keeps a positive duration or restores 500 ms; turning it off
			// sets 0.
			transaction.animationDuration = set ? transaction.animationDuration <= 0 ? 500 : transaction.animationDuration : 0;
			return this;
		}

		/**
		 * Sets the duration this transaction animation takes to complete.
		 *
		 * @param length The duration this transaction animation will take to complete, in milliseconds.
		 * @return A reference to the Builder.
		 */
		@NonNull
		public Builder setAnimationDuration(long length)
		{
			// Any value is stored, including negative, which makes isAnimated return false.
			transaction.animationDuration = length;
			return this;
		}

		/**
		 * Sets the transaction listener.
		 *
		 * @param listener The transaction listener to set.
		 * @return A reference to the Builder.
		 */
		@NonNull
		public Builder setListener(@NonNull Listener listener)
		{
			transaction.listener = listener;
			return this;
		}

		/**
		 * Sets the transaction type.
		 *
		 * @param type The transaction type to set.
		 * @return A reference to the Builder.
		 */
		@NonNull
		public Builder setType(@NonNull Type type)
		{
			transaction.type = type;
			return this;
		}
	}
}
