/*
 * Single-use builder for a vector image. The constructor records size, viewport and tint settings
 * and pushes a root group onto a node stack. addPath appends path nodes to the group on top of
 * that stack, and build() folds any remaining stacked groups into their parents before wrapping
 * the root in a VectorImage. After build() the built flag is set, and any further addPath or build
 * call throws IllegalStateException. Each built image takes a generation id from a shared counter
 * guarded by a lock.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

public final class ImageVectorBuilder {
   final public String name;
   final public float defaultWidth;
   final public float defaultHeight;
   final public float viewportWidth;
   final public float viewportHeight;
   final public long tintColor;
   final public int tintBlendMode;
   final public boolean autoMirror;
   /**
    * Stack of open groups. Index 0 holds rootGroup, and the last entry is the one that receives
    * new paths.
    */
   final public ArrayList nodeStack;
   final public GroupNode rootGroup;
   /**
    * Set at the end of build() and checked at the start of addPath and build, which makes the
    * builder single use.
    */
   public boolean built;
   
    public ImageVectorBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tintColor, int tintBlendMode, boolean autoMirror, int defaultMask) {
	   // Bits of defaultMask pick defaults: 0x1 gives an empty name, 0x20 an unspecified tint
	   // colour, 0x40 blend mode 5 and 0x80 no auto-mirror. Width, height and viewport always come
	   // from the arguments. Example: mask 0x61 gives name "", an unspecified tint and blend mode
	   // 5.
	   long resolvedTintColor = (defaultMask & 0x20) != 0 ? ColorValues.unspecified : tintColor;
	   String resolvedName = (defaultMask & 0x1) != 0 ? "" : name;
	   tintBlendMode = (defaultMask & 0x40) != 0 ? 5 : tintBlendMode;
	   autoMirror = (defaultMask & 0x80) != 0 ? false : autoMirror;
	   this.name = resolvedName;
	   this.defaultWidth = defaultWidth;
   	   this.defaultHeight = defaultHeight;
	   this.viewportWidth = viewportWidth;
	   this.viewportHeight = viewportHeight;
	   this.tintColor = resolvedTintColor;
	   this.tintBlendMode = tintBlendMode;
	   this.autoMirror = autoMirror;
	   this.nodeStack = new ArrayList();
	   // The root group starts with every float value at 0 and a null name and clip path, and
	   // GroupNode applies its own defaults from the mask 1023.
	   this.rootGroup = new GroupNode(null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, 1023);
	   this.nodeStack.add(this.rootGroup);
     }

    public final void addPath(List pathData, int pathFillType, String groupName, PaintBrush fill, float fillAlpha, PaintBrush stroke, float strokeAlpha, float strokeLineWidth, int strokeCap, int strokeLineJoin, float strokeLineMiter, float trimPathStart, float trimPathEnd, float trimPathOffset) {
      if (this.built) {
	StateChecks.throwIllegalState("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
      }
      ArrayList stack = this.nodeStack;
      // Paths go into the children of the topmost group on the stack, which is the root unless
      // other groups have been pushed.
      ArrayList children = ((GroupNode)stack.get(stack.size() - 1)).children;
      VectorPathNode pathNode = new VectorPathNode();
      pathNode.name = groupName;
      pathNode.pathData = pathData;
      pathNode.pathFillType = pathFillType;
      pathNode.fill = fill;
      pathNode.fillAlpha = fillAlpha;
      pathNode.stroke = stroke;
      pathNode.strokeAlpha = strokeAlpha;
      pathNode.strokeLineWidth = strokeLineWidth;
      pathNode.strokeLineCap = strokeCap;
      pathNode.strokeLineJoin = strokeLineJoin;
      pathNode.strokeLineMiter = strokeLineMiter;
      pathNode.trimPathStart = trimPathStart;
      pathNode.trimPathEnd = trimPathEnd;
      pathNode.trimPathOffset = trimPathOffset;
      // The fence orders all field writes on the node before it becomes reachable through the
      // children list.
      VarHandle.storeStoreFence();
      children.add(pathNode);
    }
	
  /**
   * Fills in fixed defaults: an empty name, fill and stroke alpha 1, miter 4, and trim running
   * from 0 to 1 with offset 0.
   */
  public static void addPathWithDefaults(ImageVectorBuilder builder, List pathData, int pathFillType, SolidBrush fill, SolidBrush stroke, float strokeLineWidth, int strokeCap, int strokeLineJoin, int defaultMask) {
    builder.addPath(pathData, pathFillType, "", fill, 1.0F, stroke, 1.0F, strokeLineWidth, strokeCap, strokeLineJoin, 4.0F, 0.0F, 1.0F, 0.0F);
  }

  /**
   * Copies a mutable GroupNode's transform, clip path and children into a new VectorGroupNode. The
   * children list is shared by reference, so later additions to the GroupNode also appear in the
   * result.
   */
  public static VectorGroupNode toImageGroup(GroupNode group) {
	String name = group.name;
	float rotation = group.rotation;
	float pivotX = group.pivotX;
	float pivotY = group.pivotY;
	float scaleX = group.scaleX;
	float scaleY = group.scaleY;
	float translationX = group.translationX;
	float translationY = group.translationY;
	List clipPathData = group.clipPathData;
	ArrayList children = group.children;
	VectorGroupNode imageGroup = new VectorGroupNode();
	imageGroup.name = name;
	imageGroup.rotation = rotation;
	imageGroup.pivotX = pivotX;
	imageGroup.pivotY = pivotY;
	imageGroup.scaleX = scaleX;
	imageGroup.scaleY = scaleY;
	imageGroup.translationX = translationX;
	imageGroup.translationY = translationY;
	imageGroup.clipPathData = clipPathData;
	imageGroup.children = children;
	VarHandle.storeStoreFence();
	return imageGroup;
  }

   public final VectorImage build() {
	if (this.built) {
		StateChecks.throwIllegalState("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
     // Collapses unclosed groups from the top down. Each pass pops the top group, converts it and
     // appends it to the group beneath, until only the root remains. Example: the stack [root, A,
     // B] becomes [root, A] with B under A, then [root] with A under root.
     while (this.nodeStack.size() > 1) {
        ArrayList nodes = this.nodeStack;
        if (this.built) {
		StateChecks.throwIllegalState("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
        GroupNode nodeToCollapse = (GroupNode)nodes.remove(nodes.size() - 1);
        GroupNode previousNode = (GroupNode)nodes.get(nodes.size() - 1);
	previousNode.children.add(toImageGroup(nodeToCollapse));
     }
	String string = this.name;
	float f = this.defaultWidth;
	float f2 = this.defaultHeight;
	float f3 = this.viewportWidth;
	float f4 = this.viewportHeight;
	// The root is converted only after every nested group has been folded into it, so its shared
	// children list holds the whole tree.
	VectorGroupNode imageGroup = toImageGroup(this.rootGroup);
	long l = this.tintColor;
	int n = this.tintBlendMode;
	boolean bl2 = this.autoMirror;
        int generationId;
        // The lock keeps generation ids unique across concurrent builds: the post-increment hands
        // out the current value and advances the counter.
        synchronized (VectorImage.generationLock){
		generationId = VectorImage.nextGeneration++;
	}
   	VectorImage imageVector = new VectorImage();
        imageVector.name = string;
	imageVector.defaultWidth = f;
	imageVector.defaultHeight = f2;
	imageVector.viewportWidth = f3;
	imageVector.viewportHeight = f4;
	imageVector.root = imageGroup;
	imageVector.tintColor = l;
	imageVector.tintBlendMode = n;
	imageVector.autoMirror = bl2;
	imageVector.generationId = generationId;
        VarHandle.storeStoreFence();
        // Set only once the image is fully assembled, right before it is returned.
        this.built = true;
        return imageVector;
   }
}
