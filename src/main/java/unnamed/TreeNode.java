/*
 * Tree node with a fixed depth and child list, plus a nullable width and height and left and right
 * as2 values that setters can change after construction.
 */
package unnamed;

import java.util.List;

public final class TreeNode implements xw1 {
    public final int depth;

    public final List<TreeNode> children;

    public Float width;

    public Float height;

    public as2 left;

    public as2 right;

    public final as2 getLeft() {
        return left;
    }

    public final Float getWidth() {
        return width;
    }

    public final Float getHeight() {
        return height;
    }

    public final int getDepth() {
        return depth;
    }

    public final as2 getRight() {
        return right;
    }

    public final void setLeft(as2 left) {
        this.left = left;
    }

    public final void setWidth(Float width) {
        this.width = width;
    }

    public final void setHeight(Float height) {
        this.height = height;
    }

    public final void setRight(as2 right) {
        this.right = right;
    }

    public TreeNode(int depth, List<TreeNode> children, Float width, Float height, as2 left, as2 right) {
        super();
        this.depth = depth;
        // The list is stored as passed, not copied, so later changes to it show through children.
        this.children = children;
        this.width = width;
        this.height = height;
        this.left = left;
        this.right = right;
    }

    @Override
    public boolean k() {
        // contains relies on equals, which TreeNode does not override, so this is true only when
        // this exact node sits in its own children list.
        return children.contains(this);
    }
}
