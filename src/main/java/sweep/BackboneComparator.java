package sweep;

import app.base.Comparisons;
import app.history.ValueAccessor;

import java.util.Comparator;
import java.util.Set;

class BackboneComparator implements Comparator {

	// the associative data structure
	private final ValueAccessor backboneBestNode;

	private final ValueAccessor backboneRank;

	private final Sweeper sweeper;

	BackboneComparator(Sweeper sweeper, ValueAccessor backboneBestNode, ValueAccessor backboneRank) {
		this.sweeper = sweeper;
		this.backboneBestNode = backboneBestNode;
		this.backboneRank = backboneRank;
	}

	public int compare(Object nodeOrder1, Object nodeOrder2) {
		Set cols1 = (Set) this.backboneBestNode.get(nodeOrder1);
		Set cols2 = (Set) this.backboneBestNode.get(nodeOrder2);

		int bySize;
		// A key without a column set sorts before one that has a set; two such keys fall through
		// to rank.
		if (cols1 == null && cols2 == null) {
			bySize = 0;
		} else if (cols1 == null || cols2 == null) {
			return (cols1 == null ? -1 : 1);
		} else {
			// backbone with fewer elements inside comes first...
			bySize = Comparisons.compare(cols1.size(), cols2.size());
		}
		// Fewer columns first; equal counts are ordered by ascending rank.
		if (bySize != 0) {
			return bySize;
		}

		// ...otherwise order by backbone rank
		return Comparisons.compare(this.backboneRank.getInt(
				nodeOrder1), this.backboneRank.getInt(
						nodeOrder2));
	}
}
