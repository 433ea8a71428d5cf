package app.model

/** A type of technical sanction document (TS, DPR, site plan, drawing, other) that a picked file is marked as. */
data class TsDocType(val typeName: String? = null)
