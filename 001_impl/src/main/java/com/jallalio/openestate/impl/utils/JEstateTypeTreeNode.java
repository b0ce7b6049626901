/*
 * Builds a Swing tree of estate types. The parameterless and locale constructors create a root
 * node that has no user object and one child per root type. The type constructor adds a child node
 * for every child name of its type, recursively. Each node keeps its own locale, which toString
 * uses to show the translated type name, and setLocale pushes a new locale down the whole subtree.
 */
package com.jallalio.openestate.impl.utils;

import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;

import java.util.Locale;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * JEstateTypeTreeNode.java - Diese Klasse bietet eine grafische Darstellung eines {@link OpenEstateType}-Baumes.
 * 
 */
public class JEstateTypeTreeNode extends DefaultMutableTreeNode {

  public JEstateTypeTreeNode() throws OpenEstateException {
    super(null);
    this.nodeLocale = OpenEstateUtils.DEFAULT_LOCALE;
    for (final OpenEstateType type : OpenEstateUtils.getEstateTypesOnRoot()) {
      add(new JEstateTypeTreeNode(type, nodeLocale));
    }
  }

  public JEstateTypeTreeNode(Locale nodeLocale) throws OpenEstateException {
    super(null);
    this.nodeLocale = nodeLocale;
    for (final OpenEstateType type : OpenEstateUtils.getEstateTypesOnRoot()) {
      add(new JEstateTypeTreeNode(type, this.nodeLocale));
    }
  }

  public JEstateTypeTreeNode(OpenEstateType nodeType, Locale nodeLocale) throws OpenEstateException {
    super(nodeType);
    this.nodeLocale = nodeLocale;
    // Leaf types are skipped. Each child name becomes a type through newInstance and is built
    // recursively, so the whole hierarchy below this type is loaded up front.
    if (nodeType.hasChildren()) {
      for (final String child : nodeType.getChildren()) {
        add(new JEstateTypeTreeNode(OpenEstateType.newInstance(child), nodeLocale));
      }
    }
  }
  
  public OpenEstateType getEstateType(){
    return (OpenEstateType)(getUserObject() != null?(OpenEstateType)getUserObject():null);
  }

  public void setLocale(Locale nodeLocale) {
    this.nodeLocale = nodeLocale;
    // Casts every child to this class, so every node under the root must be built by these
    // constructors.
    for (int i = 0; i < getChildCount(); i++) {
      final JEstateTypeTreeNode child = (JEstateTypeTreeNode) getChildAt(i);
      child.setLocale(nodeLocale);
    }
  }

  @Override
  public String toString() {
    // The root carries no type and is shown with the fixed text root.
    if (getEstateType() != null) return OpenEstateUtils.translateEstate(getEstateType().getName(), nodeLocale);
    return "root";
  }

  private Locale nodeLocale = OpenEstateUtils.DEFAULT_LOCALE;

}
