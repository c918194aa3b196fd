package com.ixvano.android.mascot.auth.domain;

/**
 * {@link AuthorizationDomainInfo}のException
 */
public class AuthorizationDomainInfoException extends RuntimeException {
  }
