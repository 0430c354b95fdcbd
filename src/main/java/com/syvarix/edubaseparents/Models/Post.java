/*
 * Declares an empty class with no fields or methods.
 */
package com.syvarix.edubaseparents.Models;

public class Post {
}
