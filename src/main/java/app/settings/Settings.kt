package app.settings

/** The options the compiled track picker is opened with; no member of it is read in the tree. */
class Settings
