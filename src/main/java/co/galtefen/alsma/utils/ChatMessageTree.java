/*
 * Keeps chat messages as a tree in which each node holds one message and its replies in a TreeSet
 * ordered by the time of the last entry in each message's parent trail. The root has level -1 and
 * no data; a message is placed by matching its depth and direct parent id, descending through
 * children when it lies deeper. Messages whose parent is not yet present can be held at the root
 * as parentless and are moved under their parent once it is added through addChild. flatten caches
 * a pre-order list, and each mutation clears the cache on the nodes it passes through.
 */
package co.galtefen.alsma.utils;

import co.galtefen.alsma.data.models.chat.ParentPair;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;

import com.annimon.stream.IntPair;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

public class ChatMessageTree implements ISearchableByLevelTree<SynergyChatMessage> {

	/**
	 * Static, so it is shared by every tree; when true, a root message from the socket older than
	 * the first child is still added.
	 */
	private static boolean sIsAllDataLoaded;
	private ChatMessageTree mParent;
	/**
	 * Orders by the last parent-trail entry's time, then by id only when both ids are nonzero;
	 * equal times with an id of 0 compare as 0, so the TreeSet treats the two as one element and
	 * keeps the existing one.
	 */
	private Comparator<ChatMessageTree> mMessageComparator = (t1, t2) -> {
		List<ParentPair> parents1 = t1.getData().getParentsTrail();
		List<ParentPair> parents2 = t2.getData().getParentsTrail();
		int index1 = parents1.size() - 1;
		int index2 = parents2.size() - 1;
		int compare = Long.compare(parents1.get(index1).getTimeLong(), parents2.get(index2).getTimeLong());
		if (compare == 0 && t1.getData().getId() != 0 && t2.getData().getId() != 0) {
			return Long.compare(t1.getData().getId(), t2.getData().getId());
		} else {
			return compare;
		}
	};
	private TreeSet<ChatMessageTree> mChildren = new TreeSet<>(mMessageComparator);
	/**
	 * -1 marks the root; each child gets its parent's level plus one.
	 */
	private int mLevel = -1;
	// cached values
	private List<SynergyChatMessage> __flatten = null;
	private boolean mIsParentless = false;
	private SynergyChatMessage mData;

	public ChatMessageTree(SynergyChatMessage data) {
		mData = data;
	}

	@Override
	public int addChild(SynergyChatMessage data) {
		ChatMessageTree child = new ChatMessageTree(data);
		return addChildUniversal(child);
	}

	public void setAllDataLoaded(boolean enable) {
		sIsAllDataLoaded = enable;
	}

	/**
	 * Add message which does not fit to the sort order
	 *
	 * @param messageData filled tree, not empty
	 * @param root        whether the message came from the socket
	 * @return direct child position or -1
	 */
	public int addParentless(ChatMessageTree messageData, boolean root) {
		// The flag is set before either path so checkParentless can later find the node among the
		// root's children.
		messageData.setParentless(true);
		if (root) {
			return addParentlessFromSocket(messageData);
		} else {
			__flatten = null;
			mChildren.add(messageData);
			// The index is found by identity while walking the set in sorted order, giving -1 if
			// the add was rejected as equal to an existing node.
			Optional<IntPair<ChatMessageTree>> child = Stream.of(mChildren)
					.indexed()
					.filter((indexed) -> indexed.getSecond() == messageData)
					.findFirst();
			return child.isPresent() ? child.get().getFirst() : -1;
		}
	}

	public int addRootMessageFromSocket(SynergyChatMessage synergyChatMessage) {
		ChatMessageTree messageTree = new ChatMessageTree(synergyChatMessage);
		if (mChildren.isEmpty()) {
			return addChildUniversal(messageTree);
		} else {
			long dateCreationInMillis = mChildren.first().getData().getConvertedDateCreationInMillis();
			// A socket message created at or before the earliest child is dropped with -1 unless
			// all data is marked loaded.
			if (messageTree.getData().getConvertedDateCreationInMillis() <= dateCreationInMillis && !sIsAllDataLoaded) {
				return -1;
			}
			return addChildUniversal(messageTree);
		}
	}

	private int addParentlessFromSocket(ChatMessageTree root) {
		int position = -1;
		if (!mChildren.isEmpty()) {
			long dateCreationInMillis = mChildren.first().getData().getConvertedDateCreationInMillis();
			// Only a message newer than the first child is inserted; otherwise the identity search
			// finds nothing and -1 is returned.
			if (root.getData().getConvertedDateCreationInMillis() > dateCreationInMillis) {
				mChildren.add(root);
				__flatten = null;
			}
			Optional<IntPair<ChatMessageTree>> child = Stream.of(mChildren)
			                                                 .indexed()
			                                                 .filter((input) -> input.getSecond() == root)
			                                                 .findFirst();
			if (child.isPresent()) {
				position = child.get()
						.getFirst();
			}
		}
		return position;
	}

	private boolean areSiblings(ChatMessageTree... children) {
		ParentPair parent = children[0].getData().getDirectParent();
		String parentId = parent == null ? null : parent.getId();
		for (int i = 1; i < children.length - 1; i++) {
			if ((children[i].getData().getDirectParent() == null && parentId != null) ||
					!children[i].getData().getDirectParent().getId().equals(parentId)) {
				return false;
			}
		}
		return true;
	}

	private boolean isParentless() {
		return mIsParentless;
	}

	private void setParentless(boolean parentless) {
		mIsParentless = parentless;
	}

	@Override
	public void update(SynergyChatMessage data) {
		__flatten = null;
		mData = data;
	}

	/**
	 * Add without validation. Use {@link #addChild(ChatMessageTree)} or {@link #addChild(SynergyChatMessage)} or something else you need. This is just "add sub tree"
	 */
	private void addChildToList(ChatMessageTree child) {
		for (ChatMessageTree messageTree : mChildren) {
			// A node with the same id passes its existing children to the new node and is
			// replaced by it, also when the two copies differ in time (the one sent from here and
			// the server's).
			if (messageTree.mData.getIdString().equals(child.mData.getIdString())) {
				child.mChildren.addAll(messageTree.mChildren);
				mChildren.remove(messageTree);
				break;
			}
		}
		child.setParent(this);
		// setLevel recurses, so children taken over from the replaced node get levels consistent
		// with their new depth.
		child.setLevel(mLevel + 1);
		// remove duplicates
		mChildren.remove(child);
		mChildren.add(child);
	}

	/**
	 * Adds message to following depth
	 */

	public void addChild(ChatMessageTree root) {
		if (root.getData() == null) {
			throw new IllegalArgumentException("Only Non-null messages. Null can be root only");
		}
		// Only the root adopts parentless nodes waiting for this message.
		if (mLevel == -1) {
			checkParentless(root);
		}
		addChildUniversal(root);
	}

	private void checkParentless(ChatMessageTree root) {
		List<ChatMessageTree> detachedNodes = new ArrayList<>();
		// Parentless root children whose direct parent id equals the new message's id are moved
		// under it; they are removed afterwards so mChildren is not changed while being streamed.
		Stream.of(mChildren)
				.filter(ChatMessageTree::isParentless)
				.filter((subTree) -> subTree.getData()
						.getDirectParent()
						.getId()
						.equals(getIdOfTree(root)))
				.forEach((t) -> {
					root.addChildUniversal(t);
					t.setParentless(false);
					detachedNodes.add(t);
				});
		Stream.of(detachedNodes).forEach(mChildren::remove);
	}

	private String getIdOfTree(ChatMessageTree tree) {
		return tree.getData().getIdString();
	}

	/**
	 * Returns position of message among it's sub trees in current (level),
	 * or the last position if it is absent
	 */
	private int positionOfChild(SynergyChatMessage data) {
		// Returns the index in sorted order, or the last index when the id is absent (0 for an
		// empty set).
		int position = 0;
		int lastPosition = 0;
		for (ChatMessageTree message : mChildren) {
			if (message.getData().getIdString().equals(data.getIdString())) {
				return position;
			}
			lastPosition = position;
			position++;
		}
		return lastPosition;
	}

	private boolean isCurrentLevel(SynergyChatMessage tree) {
		return ((mLevel == -1) && tree.getDirectParent() == null) || tree.getDepth() == (mLevel + 1);
	}

	/**
	 * Adds message to following depth
	 *
	 * @return position of sub tree, or -1 if not added
	 */
	private int addChildUniversal(ChatMessageTree messageTree) {
		SynergyChatMessage data = messageTree.getData();
		if (data == null) {
			throw new IllegalArgumentException("Only tree root should have data == null");
		}
		int position;
		ParentPair directParent = data.getDirectParent();
		// at the root level it must have no parent
		if (directParent == null && mLevel == -1) {
			__flatten = null;
			addChildToList(messageTree);
			return positionOfChild(data);
		} else if (mLevel + 1 == data.getDepth()) {
			if (data.getDirectParent().getId().equals(mData.getIdString())) {
				__flatten = null;
				addChildToList(messageTree);
				return positionOfChild(data);
			} else {
				return -1;
			}
		} else if (mLevel + 1 < data.getDepth()) {
			// Children are tried in sorted order and the result adds the child's index to the
			// nested one: child at index 2 placing at nested 1 returns 3.
			position = 0;
			for (ChatMessageTree tree : mChildren) {
				int addToTree = tree.addChildUniversal(messageTree);
				if (addToTree >= 0) {
					__flatten = null;
					return position + addToTree;
				}
				++position;
			}
			return -1;
		} else {
			return -1;
		}
	}

	@Override
	public void addAll(List<SynergyChatMessage> collection) {
		__flatten = null;
		Stream.of(collection)
		      .map(ChatMessageTree::new)
		      .forEach((sub) -> {
			      sub.setParent(this);
			      sub.setLevel(mLevel + 1);
			      mChildren.add(sub);
		      });
	}

	/**
	 * Removes the direct child that holds this message
	 */
	@Override
	public void removeChild(SynergyChatMessage message) {
		__flatten = null;
		for (ChatMessageTree messageTree : mChildren) {
			if (messageTree.getData().getIdString().equals(message.getIdString())) {
				mChildren.remove(messageTree);
				break;
			}
		}
	}

	@Override
	public void removeChild(ITree<SynergyChatMessage> child) {

	}

	private void setParent(ChatMessageTree parent) {
		mParent = parent;
	}

	private int getLevel() {
		return mLevel;
	}

	/**
	 * Propagates down the subtree so every descendant sits one level below its parent.
	 */
	private void setLevel(int level) {
		mLevel = level;
		for (ChatMessageTree tree : mChildren) {
			tree.setLevel(level + 1);
		}
	}

	@Override
	public ChatMessageTree getParent() {
		return mParent;
	}

	@Override
	public SynergyChatMessage getData() {
		return mData;
	}

	@Override
	public List<SynergyChatMessage> flatten() {
		// Own message first, then each child's flattened list in set order; the root contributes
		// no entry of its own.
		if (__flatten == null) {
			__flatten = new ArrayList<>();
			if (mData != null) {
				__flatten.add(mData);
			}
			for (ChatMessageTree menuItemTree : mChildren) {
				__flatten.addAll(menuItemTree.flatten());
			}
		}
		return __flatten;
	}

	@Override
	public Optional<SynergyChatMessage> findChildAtLevel(int level, String id) {
		return findChildTreeAtLevel(level, id).map(ITree::getData);
	}

	@Override
	public Optional<? extends ISearchableByLevelTree<SynergyChatMessage>> findChildTreeAtLevel(int level, String id) {
		// Matches only direct children when this node is one level above the target; the caches
		// along the found path are cleared, so a later flatten rebuilds them.
		if (mLevel == level - 1) {
			return Stream.of(mChildren)
			             .filter((i) -> i.getData() != null)
			             .filter((i) -> i.getData().getIdString().equals(id))
			             .findFirst()
			             .executeIfPresent((i) -> {
				             __flatten = null;
				             i.__flatten = null;
			             });
		} else {
			Optional<? extends ISearchableByLevelTree<SynergyChatMessage>> element = Optional.empty();
			for (ChatMessageTree treeItem : mChildren) {
				element = treeItem.findChildTreeAtLevel(level, id);
				if (element.isPresent()) {
					treeItem.__flatten = null;
					__flatten = null;
					break;
				}
			}
			return element;
		}
	}

	@Override
	public int treeSize() {
		// Counts this node's message too when it is non-null, so a root's size equals its number
		// of messages.
		return flatten().size();
	}

	public TreeSet<ChatMessageTree> getChildren() {
		return mChildren;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		ChatMessageTree that = (ChatMessageTree) o;

		return mData != null ? mData.equals(that.mData) : that.mData == null;

	}

	@Override
	public int hashCode() {
		return mData != null ? mData.hashCode() : 0;
	}
}
