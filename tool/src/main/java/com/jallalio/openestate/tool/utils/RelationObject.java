package com.jallalio.openestate.tool.utils;

/**
 * An object, that takes part in a {@link Relation}, named by its id and its type.
 */
public class RelationObject {

    /**
     * The constructor does not add the object to the relation; callers have to add it to
     * getObjects() themselves.
     */
    private final Relation relation;
    private final String id;
    private final String type;

    /**
     * Initialize the object.
     *
     * @param relation the relation
     * @param id       id of the object
     * @param type     type of the object (e.g. a class name)
     */
    public RelationObject(Relation relation, String id, String type) {
        this.relation = relation;
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public Relation getRelation() {
        return relation;
    }

    public String getType() {
        return type;
    }
}
