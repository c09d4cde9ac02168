/*
 * Common base of INode and INodeDefinition, giving parents a shared type that exposes only the ID.
 */
package com.sytavia.foldermanager;

public abstract interface INodeGeneric
{
    public String getID();
}
