package com.zenlera.sophiasworld;

/**
 * Stand-in for the language runtime's throwable base (outside code). Unchecked, as the translated
 * code throws it without throws clauses.
 */
class ThrowableObject extends RuntimeException{
}
