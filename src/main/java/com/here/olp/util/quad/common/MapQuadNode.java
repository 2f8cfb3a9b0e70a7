package com.here.olp.util.quad.common;

import com.here.olp.util.quad.MapQuad;
import com.here.olp.util.quad.factory.MapQuadFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * MapQuadNode, a tree node to represent compressed {@link com.here.olp.util.quad.MapQuad} tree.
 * <p>
 *
 * @param <T> T extends {@link MapQuad}
 */
public class MapQuadNode<T extends MapQuad<T>> {

    /**
     * A single digit of quadkey.
     */
    private String value = "";

    /**
     * Leaf flag indicates this node corresponds to a {@link MapQuad}.
     */
    private boolean isLeaf = false;

    /**
     * A map of quad node by key.
     */
    private Map<String, MapQuadNode<T>> children = new HashMap<>();

    /**
     * {@link MapQuadFactory} instance to construct Mapquad instance.
     */
    private MapQuadFactory<T> mapQuadFactory;

    /**
     * Construct {@link MapQuadNode} with MapQuadFactory.
     *
     * @param mapQuadFactory A MapQuad factory.
     */
    public MapQuadNode(MapQuadFactory<T> mapQuadFactory) {
        // Every node needs the factory to rebuild quads from keys in collectQuads.
        if (mapQuadFactory == null) {
            throw new IllegalArgumentException("MapQuadFactory can not be null.");
        }
        this.mapQuadFactory = mapQuadFactory;
    }

    /**
     * Construct {@link MapQuadNode} with MapQuadFactory and a <code>Collection<T></code>.
     *
     * @param mapQuadFactory A MapQuad factory.
     * @param quads          A Collection of quads
     */
    public MapQuadNode(MapQuadFactory<T> mapQuadFactory, Collection<T> quads) {
        this(mapQuadFactory);
        addQuad(quads);
    }

    /**
     * MapQuadNode private constructor with quad value.
     *
     * @param mapQuadFactory A MapQuad factory.
     * @param value          A quadkey digit
     */
    private MapQuadNode(MapQuadFactory<T> mapQuadFactory, String value) {
        this(mapQuadFactory);
        this.value = value;
    }

    /**
     * Add quadkey to {@link MapQuadNode}.
     *
     * @param quadKey the quadkey.
     */
    public void addQuadKey(String quadKey) {
        // A null quad from the factory is rejected by addQuad.
        addQuad(mapQuadFactory.getMapQuadByQuadKey(quadKey));
    }

    /**
     * Add collection of quadkeys to {@link MapQuadNode}.
     *
     * @param quadKeys the quadkeys.
     */
    public void addQuadKey(Collection<String> quadKeys) {
        if (quadKeys == null) {
            throw new IllegalArgumentException("Input quadkey collection can not be null.");
        }
        for (String quadkey : quadKeys) {
            addQuadKey(quadkey);
        }
    }

    /**
     * Method to add single quad into this nodeTree.
     *
     * @param quad T
     */
    public void addQuad(T quad) {
        if (quad == null) {
            throw new IllegalArgumentException("Input quad can not be null.");
        }

        // Insertion starts at the root, whose value is empty, so depth equals the key prefix
        // length.
        add(quad.getQuadKey(), 0);
    }

    /**
     * Method to add list of quads into this nodeTree.
     *
     * @param quads Collection<T>
     */
    public void addQuad(Collection<T> quads) {
        if (quads == null) {
            throw new IllegalArgumentException("Input quads collection can not be null.");
        }

        for (T quad : quads) {
            addQuad(quad);
        }
    }

    /**
     * One node per key digit. A leaf covers every deeper key, so a quad and its ancestor never
     * coexist.
     */
    private void add(String key, int level) {
        // A descendant added after its ancestor is ignored: adding "0" then "01" keeps only "0".
        if (isLeaf) {
            return;
        }

        // Reaching the key's end makes this node a leaf and discards finer quads it now covers.
        // Adding "01" then "0" keeps only "0".
        if (level == key.length()) {
            isLeaf = true;
            children.clear();
        } else {
            // Children are keyed by a single character of the key.
            String levelValue = key.substring(level, level + 1);
            if (!children.containsKey(levelValue)) {
                children.put(levelValue, new MapQuadNode<>(mapQuadFactory, levelValue));
            }
            children.get(levelValue).add(key, level + 1);
        }
    }

    /**
     * Reduce quads which are below reduceLevel.
     *
     * @param zoomLevel Integer
     */
    public void reduceQuads(int zoomLevel) {
        reduce(zoomLevel, 0);
    }

    /**
     * Reduce quads in MapQuadNode. <br>
     * Merge should happen when all 4 child quads exist.
     *
     * @param reduceLevel Integer
     * @param currentLevel     Integer
     */
    private boolean reduce(int reduceLevel, int currentLevel) {
        // Post-order: children merge first, so full sets can cascade up several levels.
        boolean canReduce = true;
        for (MapQuadNode<T> childNode : children.values()) {
            if (!childNode.reduce(reduceLevel, currentLevel + 1)) {
                canReduce = false;
            }
        }
        // A node at depth d merges into a zoom-d quad, so merging stops at zoomLevel and never
        // goes coarser.
        if (currentLevel < reduceLevel) {
            canReduce = false;
        }
        // Any missing child blocks this merge and, via the return value, every ancestor's merge.
        if (0 < children.size() && children.size() < 4) {
            canReduce = false;
        }
        // A leaf has no children and returns true, so it counts as a complete child for its
        // parent.
        if (children.size() == 4 && canReduce) {
            children.clear();
            isLeaf = true;
        }
        return canReduce;
    }

    /**
     * Get list of quads.
     *
     * @return List<T>
     */
    public List<T> getQuads() {
        List<T> quads = new ArrayList<>();
        // Order follows HashMap iteration, not key order.
        collectQuads(quads, "");
        return quads;
    }

    /**
     * Get list of quads split to the given zoom level.
     * Quads whose zoom level is not greater than zoomLevel are broken down into their descendants
     * at zoomLevel; quads with a greater zoom level are returned as they are.
     *
     * @param zoomLevel Integer
     * @return List<T>
     */
    public List<T> getQuads(int zoomLevel) {
        List<T> quads = getQuads();
        List<T> splittedQuads = new ArrayList<>();
        for (T quad : quads) {
            // Quads finer than zoomLevel are kept as they are.
            if (quad.getZoomLevel() > zoomLevel) {
                splittedQuads.add(quad);
            } else {
                splittedQuads.addAll(quad.getDescendants(zoomLevel));
            }
        }
        return splittedQuads;
    }

    /**
     * Get list of quad for specific zoom level.
     *
     * @param zoomLevel Integer
     * @return List<T>
     */
    public List<T> getQuadsOfSpecificLevel(int zoomLevel) {
        Collection<T> quads = getQuads();
        // A set because several fine quads share an ancestor: at zoomLevel 3, "0120" and "0123"
        // both give "012".
        Set<T> specificLevelQuads = new HashSet<>();
        for (T quad : quads) {
            if (quad.getZoomLevel() > zoomLevel) {
                specificLevelQuads.add(quad.getAncestor(zoomLevel));
            } else {
                specificLevelQuads.addAll(quad.getDescendants(zoomLevel));
            }
        }
        // Order of the result is unspecified.
        return new ArrayList<>(specificLevelQuads);
    }

    /**
     * Collect quads that are tree leafs.
     *
     * @param quads  Collection<T>
     * @param prefix String
     */
    private void collectQuads(Collection<T> quads, String prefix) {
        String currentPrefix = prefix + value;
        if (isLeaf) {
            quads.add(mapQuadFactory.getMapQuadByQuadKey(currentPrefix));
        } else {
            for (MapQuadNode<T> node : children.values()) {
                node.collectQuads(quads, currentPrefix);
            }
        }
    }

    /**
     * Get value.
     *
     * @return String
     */
    public String getValue() {
        return value;
    }

    /**
     * Set value.
     *
     * @param value String
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Get isLeaf.
     *
     * @return boolean
     */
    public boolean isLeaf() {
        return isLeaf;
    }

    /**
     * Set isLeaf.
     *
     * @param isLeaf boolean
     */
    public void setIsLeaf(boolean isLeaf) {
        this.isLeaf = isLeaf;
    }

    /**
     * Get children.
     *
     * @return Map<String, MapQuadNode < T>>
     */
    public Map<String, MapQuadNode<T>> getChildren() {
        // Returns the live map; changes to it alter this tree.
        return children;
    }

    /**
     * Set children.
     *
     * @param children Map<String, MapQuadNode < T>>
     */
    public void setChildren(Map<String, MapQuadNode<T>> children) {
        // Stores the given map itself, not a copy.
        this.children = children;
    }

    /**
     * Get mapQuadFactory.
     *
     * @return MapQuadFactory<T>
     */
    public MapQuadFactory<T> getMapQuadFactory() {
        return mapQuadFactory;
    }

    /**
     * Set mapQuadFactory.
     *
     * @param mapQuadFactory MapQuadFactory<T>
     */
    public void setMapQuadFactory(MapQuadFactory<T> mapQuadFactory) {
        this.mapQuadFactory = mapQuadFactory;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MapQuadNode)) {
            return false;
        }

        MapQuadNode<?> that = (MapQuadNode<?>) o;

        if (isLeaf != that.isLeaf) {
            return false;
        }
        // Children are compared recursively through Map.equals, so equality covers the whole
        // subtree.
        if (value != null ? !value.equals(that.value) : that.value != null) {
            return false;
        }
        if (children != null ? !children.equals(that.children) : that.children != null) {
            return false;
        }
        return mapQuadFactory != null ? mapQuadFactory.equals(that.mapQuadFactory) : that.mapQuadFactory == null;

    }

    @Override
    public int hashCode() {
        int result = value != null ? value.hashCode() : 0;
        result = 31 * result + (isLeaf ? 1 : 0);
        result = 31 * result + (children != null ? children.hashCode() : 0);
        result = 31 * result + (mapQuadFactory != null ? mapQuadFactory.hashCode() : 0);
        return result;
    }
}
