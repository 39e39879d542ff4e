package co.galtefen.alsma.data.model;

/**
 * Holds one column width. The no-arg constructor leaves it 0.
 */
public class MosaicViewColumn {

	private float width;

	public MosaicViewColumn() {
	}

	public MosaicViewColumn(float width) {
		this.width = width;
	}

	public float getWidth() {
		return width;
	}

}
