package co.galtefen.alsma.utils;

/**
 * Implement this if you need to have some clears like while presenter destroy and some else
 */
public interface Clearable {

	/**
	 * Releases held state, such as when a presenter is destroyed.
	 */
	void clear();
}
