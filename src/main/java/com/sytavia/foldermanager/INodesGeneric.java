/*
 * Shared base of INodes and INodeDefinitions, exposing only the count.
 */
package com.sytavia.foldermanager;

public abstract interface INodesGeneric
{
    public int getCount();
}
