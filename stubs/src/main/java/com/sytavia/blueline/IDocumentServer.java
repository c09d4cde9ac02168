package com.sytavia.blueline;

/**
 * Stand-in for the BlueLine host's document server type; the host itself can't be had. The
 * library only hands it on and casts it to IInternalDocumentServer.
 */
public interface IDocumentServer {
}
