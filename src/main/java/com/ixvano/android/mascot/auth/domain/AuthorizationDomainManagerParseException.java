package com.ixvano.android.mascot.auth.domain;

/**
 * {@link AuthorizationDomainManager}のException
 */
public class AuthorizationDomainManagerParseException extends RuntimeException {
  }
