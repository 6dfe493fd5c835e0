/*
 * Immutable value holding a start and end integer and a non-null reading string, with equality,
 * hashing and text output that cover all three fields.
 */
package unnamed;

public final class AodStateReading {
	public final int start;
	public final int end;
	public final String reading;

	@Override
	public final boolean equals(Object other)
	{
		if (this == other) {
			return true;
		}
		if (other instanceof AodStateReading) {
			AodStateReading aodStateReading = (AodStateReading)other;
			if (this.start != aodStateReading.start) {
				return false;
			}
			if (this.end != aodStateReading.end) {
				return false;
			}
			if (!StringUtils.areEqual(this.reading, aodStateReading.reading)) {
				return false;
			}
			return true;
		}
		return false;
	}

	@Override
	public final int hashCode()
	{
		int result = Integer.hashCode(this.start) * 31;
		int withEnd = HashUtils.addIntHash(this.end, result, 31);
		// The reading can be hashed directly because the constructor refuses a null reading.
		return this.reading.hashCode() + withEnd;
	}

	@Override
	public final String toString()
	{
		// The label printed here is a literal and does not follow this class's own name.
		StringBuilder stringBuilder = HashUtils.startBuilder("AodStateWireRuby(start=", this.start, ", end=", this.end, ", reading=");
		return HashUtils.appendAndClose(stringBuilder, this.reading, ")");
	}

	public AodStateReading(int start, int end, String reading)
	{
		// Calling getClass() on a null reading throws NullPointerException, so a null never
		// reaches the field and equals and hashCode can rely on it.
		reading.getClass();
		this.start = start;
		this.end = end;
		this.reading = reading;
	}
}
