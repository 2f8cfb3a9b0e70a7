/*
 * Defines a generic tree in which each node is a leaf carrying a value or a titled branch holding
 * a list of children. Trees can be pruned in place, flattened to their leaf values, or rendered as
 * text rows with box-drawing connectors. Pruning removes children and so needs mutable child
 * lists. Rendering walks depth-first, building each row's prefix from whether each ancestor was
 * the last of its siblings.
 */
package com.here.platform.cli.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

public class TrieUtil {
  private static final String SIBLING_BEGIN_CHAR = "├─ ";
  private static final String LAST_SIBLING_BEGIN_CHAR = "└─ ";
  private static final String SIBLING_CONNECTOR_CHAR = "│ ";

  public static final class Trie<T, L> {
    final L leaf;
    final T title;
    final List<Trie<T, L>> children;

    Trie(L leaf, T title, List<Trie<T, L>> children) {
      this.leaf = leaf;
      this.title = title;
      this.children = children;
    }

    public Trie(L leaf) {
      this(leaf, null, null);
    }

    public Trie(T title, List<Trie<T, L>> children) {
      this(null, title, children);
    }

    /**
     * Recursion runs inside removeIf, so a child's subtree is pruned before its own emptiness is
     * tested. For example, branch A whose only leaf fails p loses that leaf, is left empty and is
     * removed. Title-only nodes with null children stay.
     */
    void filterInPlace(Predicate<L> p) {
      if (children == null) {
        return;
      }

      children.removeIf(
          node -> {
            node.filterInPlace(p);
            return (node.leaf != null && !p.test(node.leaf))
                || (node.children != null && node.children.isEmpty());
          });
    }

    /**
     * Collects leaf values level by level, using the growing list as a queue. Children [x, B[y],
     * z] flatten to [x, z, y], and branch titles are left out. A child that has a leaf has its
     * children skipped. A leaf root returns an immutable one-element list.
     */
    List<L> flatten() {
      if (children == null) {
        return Collections.singletonList(leaf);
      }

      List<L> flat = new ArrayList<>();
      List<List<Trie<T, L>>> remaining = new ArrayList<>();
      remaining.add(children);

      for (int i = 0; i < remaining.size(); i++) {
        List<Trie<T, L>> current = remaining.get(i);

        for (Trie<T, L> child : current) {
          if (child.leaf != null) {
            flat.add(child.leaf);
          } else if (child.children != null) {
            remaining.add(child.children);
          }
        }
      }

      return flat;
    }

    /**
     * Renders the trie argument rather than this node, appending each row followed by "\n".
     */
    public void formatTrie(
        StringBuilder output,
        final Trie<String, String> trie,
        final String prefix,
        final boolean isLastSibling,
        final boolean isTopLevel) {

      List<String> formattedRows = formattedTrie(trie, prefix, isLastSibling, isTopLevel);
      for (String row : formattedRows) {
        output.append(row).append("\n");
      }
    }

    private List<String> formattedTrie(
        final Trie<String, String> trie,
        final String prefix,
        final boolean isLastSibling,
        final boolean isTopLevel) {

      List<String> formattedRows = new ArrayList<>();
      // A top-level node gets no prefix. A deeper node gets the inherited prefix plus "└─ " when
      // it is the last sibling, or "├─ " otherwise.
      String nodePrefix =
          isTopLevel
              ? ""
              : (isLastSibling
                  ? prefix + LAST_SIBLING_BEGIN_CHAR
                  : prefix + SIBLING_BEGIN_CHAR);

      if (trie.leaf != null) {
        formattedRows.add(nodePrefix + trie.leaf);
      } else if (trie.title != null) {
        formattedRows.add(nodePrefix + trie.title);
      }

      if (trie.children == null || trie.children.isEmpty()) {
        return formattedRows;
      }

      // A root rendered with isLastSibling true gives the rows "R", "  ├─ a" and "  └─ b". Passing
      // false would put "│ " before each child instead.
      String childPrefix = isLastSibling ? prefix + "  " : prefix + SIBLING_CONNECTOR_CHAR;

      for (Trie<String, String> child : trie.children) {
        formattedRows.addAll(
            formattedTrie(child, childPrefix, child == trie.children.get(trie.children.size() - 1),
                false));
      }

      return formattedRows;
    }

    @Override
    public String toString() {
      // A branch prints its title followed by the recursive toString of its children.
      if (leaf != null) {
        return title + ": " + leaf;
      } else if (title != null) {
        return title + ": " + children.toString();
      } else {
        return super.toString();
      }
    }
  }
}
