package unnamed;

/** An item ranked by its score, highest first (KeyComparator kind 0). */
public class ScoredItem {
    public int score;
}
