/*
 * Sorts student applications by last-class percentage, highest first; text that is null or not a
 * number counts as 0.0.
 */
package app.viewmodel.jobs

import app.model.StudentApplication

class ApplicationScoreComparator : Comparator<StudentApplication> {
    override fun compare(o1: StudentApplication, o2: StudentApplication): Int {
        val scoreObtain02 = o2.PercentageLastClassObtain?.toDoubleOrNull() ?: 0.0
        val scoreObtain01 = o1.PercentageLastClassObtain?.toDoubleOrNull() ?: 0.0
        // Comparing o2 to o1 reverses the order: o1 at 85.5 and o2 at 70.0 gives a negative
        // result, so o1 comes first.
        return scoreObtain02.compareTo(scoreObtain01)
    }
}
