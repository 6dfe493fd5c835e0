/*
 * Holds one arc segment of a path: two ellipse radii, theta, the isMoreThanHalf and isPositiveArc
 * flags and a start point, with value equality over all seven fields. equals uses Float.compare,
 * so two NaN fields count as equal, while 0.0f and -0.0f count as different. toString lists every
 * field in the form ArcTo(name=value, ...).
 */
package unnamed;

public final class ArcToSegment extends PathSegmentBase {
   public float horizontalEllipseRadius;
   public float verticalEllipseRadius;
   public float theta;
   public boolean isMoreThanHalf;
   public boolean isPositiveArc;
   public float arcStartX;
   public float arcStartY;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ArcToSegment)) {
         return false;
      } else {
         ArcToSegment arc = (ArcToSegment)other;
         if (Float.compare(this.horizontalEllipseRadius, arc.horizontalEllipseRadius) != 0) {
            return false;
         } else if (Float.compare(this.verticalEllipseRadius, arc.verticalEllipseRadius) != 0) {
            return false;
         } else if (Float.compare(this.theta, arc.theta) != 0) {
            return false;
         } else if (this.isMoreThanHalf != arc.isMoreThanHalf) {
            return false;
         } else if (this.isPositiveArc != arc.isPositiveArc) {
            return false;
         } else if (Float.compare(this.arcStartX, arc.arcStartX) != 0) {
            return false;
         } else {
            return Float.compare(this.arcStartY, arc.arcStartY) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The first field's hash is scaled by 31, and the next five are folded in through HashUtils
      // with the same multiplier 31, in declaration order.
      int result = Float.hashCode(this.horizontalEllipseRadius) * 31;
      int mixed = HashUtils.mixFloat(this.verticalEllipseRadius, result, 31);
      int withFlags = HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixFloat(this.theta, mixed, 31), 31, this.isMoreThanHalf), 31, this.isPositiveArc);
      int withStartX = HashUtils.mixFloat(this.arcStartX, withFlags, 31);
      // arcStartY is added last without a further multiply, which ends the chain.
      return Float.hashCode(this.arcStartY) + withStartX;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ArcTo(horizontalEllipseRadius=");
      builder.append(this.horizontalEllipseRadius);
      builder.append(", verticalEllipseRadius=");
      builder.append(this.verticalEllipseRadius);
      builder.append(", theta=");
      builder.append(this.theta);
      builder.append(", isMoreThanHalf=");
      builder.append(this.isMoreThanHalf);
      builder.append(", isPositiveArc=");
      builder.append(this.isPositiveArc);
      builder.append(", arcStartX=");
      builder.append(this.arcStartX);
      builder.append(", arcStartY=");
      // appendFloat adds the last value and the closing ')' and returns the finished string.
      return HashUtils.appendFloat(builder, this.arcStartY, ')');
   }

   /**
    * kind is passed to PathSegmentBase unchanged.
    */
   public ArcToSegment(int kind) {
      super(kind);
   }
}
