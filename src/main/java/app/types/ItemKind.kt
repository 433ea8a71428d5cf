package app.types

/** The kinds of document the TS form attaches, each with its own list and adapter. */
enum class ItemKind { TS, DRPR, SITE_PLAN, DRAWING, OTHER }
