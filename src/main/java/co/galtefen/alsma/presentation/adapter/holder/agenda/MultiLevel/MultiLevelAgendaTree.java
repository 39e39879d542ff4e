package co.galtefen.alsma.presentation.adapter.holder.agenda.MultiLevel;

import co.galtefen.alsma.data.model.agenda.IItemAgendaItem;
import co.galtefen.alsma.utils.Comparators;
import co.galtefen.alsma.utils.ISearchableByLevelTree;
import co.galtefen.alsma.utils.ITree;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

/**
 * Tree of agenda items where the root has no data and level -1, each child is one level deeper
 * than its parent, and children are ordered by start time.
 */
class MultiLevelAgendaTree implements ISearchableByLevelTree<IItemAgendaItem> {

    private MultiLevelAgendaTree mParent;
    /**
     * Children with the same start time are ordered by id, so only the same item compares as
     * equal. Items without a start time throw here.
     */
    private Comparator<MultiLevelAgendaTree> mComparator = (o1, o2) -> {
        int byStart = Comparators.compare(o1.getData().getFromDt().getTimeInMillis(), o2.getData().getFromDt().getTimeInMillis());
        return byStart != 0 ? byStart : o1.getData().getId().compareTo(o2.getData().getId());
    };

    private TreeSet<MultiLevelAgendaTree> mChildren = new TreeSet<>(mComparator);
    /**
     * Level -1 marks the root; it becomes the real depth once this node is attached with
     * addChildToList.
     */
    private int mLevel = -1;
    /**
     * Cached result of flatten; every change that can alter the order or contents must reset it to
     * null.
     */
    private List<IItemAgendaItem> __flatten = null;
    private boolean mIsParentless = false;
    private IItemAgendaItem mData;
    /**
     * Id of the item whose children hang from this root, or null when the root is the whole agenda.
     */
    private String mRootId;

    public MultiLevelAgendaTree(IItemAgendaItem data) {
        mData = data;
    }

    /**
     * A root without data whose top nodes are the children of the item rootId, or the items
     * without a parent when rootId is null.
     */
    MultiLevelAgendaTree(String rootId) {
        mRootId = rootId;
    }

    @Override
    public int addChild(IItemAgendaItem agendaItem) {
        return addChildUniversal(new MultiLevelAgendaTree(agendaItem));
    }

    @Override
    public void addAll(List<IItemAgendaItem> data) {
        __flatten = null;
        Stream.of(data)
                .forEach(this::addChild);
    }

    /**
     * @return position of the added child among the children it was placed in, or -1 if it could not be placed
     */
    private int addChildUniversal(MultiLevelAgendaTree childToAddTree) {
        IItemAgendaItem mChild = childToAddTree.getData();
        if (mChild == null) {
            throw new IllegalArgumentException("Only tree root should have data == null");
        }
        // Only the root accepts items without a parent id or with the root's item as parent; at
        // deeper nodes such an item falls through to the level checks.
        if (mLevel == -1 && (mChild.getParentId() == null || mChild.getParentId().equals(mRootId))) {
            __flatten = null;
            addChildToList(childToAddTree);
            // A child of the root's item keeps its own level, so its children match it below.
            if (mChild.getParentId() != null) {
                childToAddTree.setLevel(mChild.getLevel());
            }
            return positionOfChild(mChild);
        }
        if (mLevel + 1 == mChild.getLevel()) {
            //try add to this
            if (mChild.getParentId().equals(String.valueOf(mData.getId()))) { //adds to this
                __flatten = null;
                addChildToList(childToAddTree);
                return positionOfChild(mChild);
            } else {    //Can`t add
                return -1;
            }
        } else { //find place to add deeper
            if (mLevel + 1 < mChild.getLevel()) {
                int pos = 0;
                for (MultiLevelAgendaTree tree: mChildren) {
                    int add = tree.addChild(mChild);
                    if (add >= 0) {
                        __flatten = null;
                        return add;
                    } else {
                        pos++;
                    }
                }
                return -1;

            } else {
                return -1;
            }
        }
    }

    private boolean isParentless() {
        return mIsParentless;
    }

    private void setParentless(boolean is) {
        mIsParentless = is;
    }

    private void checkParentless(MultiLevelAgendaTree parentToAdd) {
        final List<MultiLevelAgendaTree> toRemove = new ArrayList<>();
        Stream.of(mChildren)
                .filter(MultiLevelAgendaTree::isParentless)
                .filter(elem -> elem.getData().getParentId().equals(String.valueOf(parentToAdd.getData().getId())))
                .forEach(elem -> {
                    parentToAdd.addChildUniversal(elem);
                    elem.setParentless(false);
                    toRemove.add(elem);
                });
        Stream.of(toRemove)
                .forEach(mChildren::remove);
    }

    private void addChildToList(MultiLevelAgendaTree child) {
        child.setParent(this);
        child.setLevel(mLevel + 1);
        // Removed first so an entry with the same id is replaced by the new node instead of
        // keeping the old one.
        Iterator<MultiLevelAgendaTree> it = mChildren.iterator();
        while (it.hasNext()) {
            if (it.next().getData().getId().equals(child.getData().getId())) {
                it.remove();
                break;
            }
        }
        mChildren.add(child);
    }

    private void setParent(MultiLevelAgendaTree parent) {
         mParent = parent;
    }

    private int getLevel() {
        return mLevel;
    }

    /**
     * Pushes the new depth down to all descendants so their levels stay parent plus one after a
     * move.
     */
    private void setLevel(int level) {
        mLevel = level;
        Stream.of(mChildren)
                .forEach(tree -> tree.setLevel(mLevel + 1));
    }

    /**
     * If the id is not found, this returns the last index, or 0 when there are no children.
     */
    private int positionOfChild(IItemAgendaItem child) {
        int k = 0;
        int ret = 0;
        for (MultiLevelAgendaTree tree: mChildren) {
            if (tree.getData().getId().equals(child.getId())) {
                return k;
            } else {
                ret = k;
                k++;
            }
        }
        return ret;
    }

    @Override
    public void removeChild(IItemAgendaItem agendaItem) {
        __flatten = null;
        Optional<MultiLevelAgendaTree> toRemove = Optional.empty();
        for (MultiLevelAgendaTree tree: mChildren) {
            if (tree.getData().getId().equals(agendaItem.getId())) {
                toRemove = Optional.of(tree);
                break;
            }
        }
        toRemove.ifPresent(mChildren::remove);
    }

    @Override
    public void removeChild(ITree<IItemAgendaItem> tree) {
    }

    @Override
    public ITree<IItemAgendaItem> getParent() {
        return mParent;
    }

    @Override
    public void update(IItemAgendaItem element) {
        __flatten = null;
        mData = element;
    }

    @Override
    public IItemAgendaItem getData() {
        return mData;
    }

    @Override
    public List<IItemAgendaItem> flatten() {
        if (__flatten == null) {
            __flatten = new ArrayList<>();
            if (mData != null) {
                __flatten.add(mData);
            }
            Stream.of(mChildren)
                    .forEach(child -> __flatten.addAll(child.flatten()));
        }
        return __flatten;
    }

    @Override
    public int treeSize() {
        return flatten().size();
    }

    @Override
    public Optional<IItemAgendaItem> findChildAtLevel(int level, String id) {
        return findChildTreeAtLevel(level, id)
                .map(ITree::getData);
    }

    @Override
    public Optional<? extends ISearchableByLevelTree<IItemAgendaItem>> findChildTreeAtLevel(int level, String id) {
        // Searches only this node's direct children when it sits one level above the target;
        // otherwise the first subtree holding a match wins.
        if (mLevel == level - 1) {
            __flatten = null;
            return Stream.of(mChildren)
                    .filter(child -> child.getData() != null)
                    .filter(tree -> String.valueOf(tree.getData().getId()).equals(id))
                    .findFirst();
        } else {
            Optional<? extends ISearchableByLevelTree<IItemAgendaItem>> notFound
                    = Optional.empty();
            for (MultiLevelAgendaTree tree: mChildren) {
                notFound = tree.findChildTreeAtLevel(level, id);
                if (notFound.isPresent()) {
                    // Cached lists on the path to the match are cleared, since the caller may
                    // change the found node.
                    tree.__flatten = null;
                    this.__flatten = null;
                    break;
                }
            }
            return notFound;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MultiLevelAgendaTree that = (MultiLevelAgendaTree) o;

        // Equality depends only on the data, so two nodes for equal items count as the same child.
        return mData != null ? mData.equals(that.mData) : that.mData == null;

    }

    @Override
    public int hashCode() {
        return mData != null ? mData.hashCode() : 0;
    }
}
